package ar.com.zalvafen.shiva.base.soa.xmlAdapters;

import java.math.BigInteger;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Convierte entre el texto de un elemento XML y un BigInteger; un texto vacio es null.
 */
public class BigIntegerXmlAdapter extends XmlAdapter<String, BigInteger> {

	@Override
	public BigInteger unmarshal(String valor) {
		return valor == null || valor.trim().isEmpty() ? null : new BigInteger(valor.trim());
	}

	@Override
	public String marshal(BigInteger valor) {
		return valor == null ? null : valor.toString();
	}
}
