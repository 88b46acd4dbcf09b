package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.mediospago;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Clase usada para identificar información de un traslado a la próxima factura.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trasladoProximaFactura")
public class TrasladoProximaFactura extends MedioDePago implements Serializable {
	/**
	 * Declares no fields of its own; its XML content is only what MedioDePago holds.
	 */
	private static final long serialVersionUID = 1L;
}
