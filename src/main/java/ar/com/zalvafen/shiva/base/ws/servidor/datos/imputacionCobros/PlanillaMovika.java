package ar.com.zalvafen.shiva.base.ws.servidor.datos.imputacionCobros;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Planilla Movika informada en la salida de la imputacion de cobros por WS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "planillaMovika")
public class PlanillaMovika {
}
