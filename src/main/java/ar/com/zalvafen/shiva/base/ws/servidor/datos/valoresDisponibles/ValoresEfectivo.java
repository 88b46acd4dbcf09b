package ar.com.zalvafen.shiva.base.ws.servidor.datos.valoresDisponibles;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Deposito en efectivo disponible para cobros.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valoresEfectivo")
public class ValoresEfectivo {
}
