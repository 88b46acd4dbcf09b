package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Impuesto de tasa municipal disponible para cobros.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valoresImpuestoTasaMunicipal")
public class ValoresImpuestoTasaMunicipal {
}
