package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros.facturas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Datos adicionales de Tagetik de una factura MIC.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informacionAdicionalTagetikMIC")
public class InformacionAdicionalTagetikMIC {
}
