/*
 * Validates the fields of a document-news message sent by SAP: the news type, the user, the
 * counter-document creation date and each SAP document. Each method returns normally when the
 * value is acceptable and otherwise throws ValidacionExcepcion with a message that names the
 * rejected value. The methods keep no state and do not depend on call order; only the user check
 * reaches outside, through the injected LDAP service.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.servicios.validacion.impl;

import ar.com.zalvafen.shiva.base.enumeradores.RecepcionNovedadesDocumentosSAPEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.DocumentoSap;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.validacion.IRecepcionNovedadesDocumentosSAPValidacionServicio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validaciones de las novedades de documentos que informa SAP.
 */
public class RecepcionNovedadesDocumentosSAPValidacionServicioImpl implements IRecepcionNovedadesDocumentosSAPValidacionServicio {

	@Autowired
	private ILdapServicio ldapServicio;

	@Override
	public void validacionTipoNovedad(String tipoNovedad) throws ValidacionExcepcion {
		// The type is matched against the enum constant names with an exact, case-sensitive
		// comparison; a null or lower-case type matches none and ends in the throw below.
		for (RecepcionNovedadesDocumentosSAPEnum tipo : RecepcionNovedadesDocumentosSAPEnum.values()) {
			if (tipo.name().equals(tipoNovedad)) {
				return;
			}
		}
		throw new ValidacionExcepcion("Tipo de novedad invalido: " + tipoNovedad);
	}

	@Override
	public void validacionUsuario(String usuario) throws ValidacionExcepcion {
		if (Validaciones.isNullOrEmpty(usuario)) {
			throw new ValidacionExcepcion("Usuario no informado");
		}
		try {
			// A null result from the in-memory lookup means the user is unknown, and an
			// LdapExcepcion is wrapped so callers only ever have to handle ValidacionExcepcion.
			if (ldapServicio.buscarUsuarioPorUidEnMemoria(usuario) == null) {
				throw new ValidacionExcepcion("Usuario inexistente: " + usuario);
			}
		} catch (LdapExcepcion e) {
			throw new ValidacionExcepcion("No se pudo validar el usuario " + usuario, e);
		}
	}

	@Override
	public void validacionFechaCreacionContradocumento(Long fecAltaContradoc) throws ValidacionExcepcion {
		if (fecAltaContradoc == null) {
			throw new ValidacionExcepcion("Fecha de alta del contradocumento no informada");
		}
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe, and
		// non-lenient parsing rejects a month of 13 or a day 31 in a 30-day month.
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
		formato.setLenient(false);
		try {
			String texto = fecAltaContradoc.toString();
			Date fecha = formato.parse(texto);
			// parse ignores trailing text and accepts short input, so the length check rejects a
			// 9-digit or 7-digit number that parse would still read. The date is parsed at
			// midnight, so today passes and only later days are refused.
			if (texto.length() != 8 || fecha.after(new Date())) {
				throw new ValidacionExcepcion("Fecha de alta del contradocumento invalida: " + fecAltaContradoc);
			}
		} catch (ParseException e) {
			throw new ValidacionExcepcion("Fecha de alta del contradocumento invalida: " + fecAltaContradoc, e);
		}
	}

	@Override
	public void validacionDocumentoSap(DocumentoSap documentoSap, boolean paramDocumentoActual) throws ValidacionExcepcion {
		// Used only in messages: true labels the document as the counter-document, false as the
		// original document.
		String documento = paramDocumentoActual ? "contradocumento" : "documento original";
		if (documentoSap == null) {
			throw new ValidacionExcepcion("SAP debe informar el " + documento);
		}
		// The null check above must come first, since every getter here would fail on a null
		// document; the id must be numeric with at most 10 characters.
		if (!Validaciones.isNumeric(documentoSap.getIdDocumento()) || documentoSap.getIdDocumento().length() > 10) {
			throw new ValidacionExcepcion("Id de " + documento + " invalido: " + documentoSap.getIdDocumento());
		}
		if (Validaciones.isNullOrEmpty(documentoSap.getIdSociedad()) || documentoSap.getIdSociedad().length() != 4) {
			throw new ValidacionExcepcion("Sociedad del " + documento + " invalida: " + documentoSap.getIdSociedad());
		}
		// Null is tested before the range so unboxing never fails; the year must be from 1900 to
		// 9999, both ends included.
		if (documentoSap.getAnioFiscal() == null || documentoSap.getAnioFiscal() < 1900 || documentoSap.getAnioFiscal() > 9999) {
			throw new ValidacionExcepcion("Ejercicio fiscal del " + documento + " invalido: " + documentoSap.getAnioFiscal());
		}
	}
}
