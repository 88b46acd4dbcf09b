package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cobranzas;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Ids de cobranza (o de movimiento MER de los cargos) a confirmar o desapropiar.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaIds", propOrder = {"id"})
public class ListaIds {

	protected List<BigInteger> id;

	public List<BigInteger> getId() {
		if (id == null) {
			id = new ArrayList<BigInteger>();
		}
		return id;
	}
}
