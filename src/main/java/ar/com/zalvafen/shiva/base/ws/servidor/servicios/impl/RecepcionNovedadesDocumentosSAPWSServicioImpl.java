/*
 * Handles a SAP news request in a fixed order. It validates the input, finds the CAP document by
 * the original document's id, company and fiscal year, links the counter-document to every detail
 * line, then mails the informing user and opens a review task on the cobro. A missing CAP document
 * ends the call with ValidacionExcepcion, and success returns an OK result with an empty error
 * code and description. Because the class-level transaction rolls back on any exception, a failure
 * in the LDAP lookup, the mail or the task creation undoes the detail update made earlier in the
 * same call, though a mail already sent stays sent.
 */
package ar.com.zalvafen.shiva.base.ws.servidor.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.RecepcionNovedadesDocumentosSAPEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaGestionaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mail.Mail;
import ar.com.zalvafen.shiva.base.mail.MailServicio;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.ResultadoProcesamiento;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.DocumentoSap;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPEntrada;
import ar.com.zalvafen.shiva.base.ws.servidor.datos.RecepcionNovedadesDocumentosSAP.RecepcionNovedadesDocumentosSAPSalida;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.IRecepcionNovedadesDocumentosSAPWSServicio;
import ar.com.zalvafen.shiva.base.ws.servidor.servicios.validacion.IRecepcionNovedadesDocumentosSAPValidacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoCapDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCap;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobMedioPagoDocumentoCapDetalle;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Recepcion de las novedades de documentos de SAP: cuando SAP anula el documento K$ de la
 * compensacion de un cobro con un contradocumento, vincula el contradocumento a las partidas del
 * documento CAP, avisa por mail al usuario informante y deja una tarea de revision sobre el cobro.
 */
@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
public class RecepcionNovedadesDocumentosSAPWSServicioImpl implements IRecepcionNovedadesDocumentosSAPWSServicio {

	@Autowired
	private IRecepcionNovedadesDocumentosSAPValidacionServicio recepcionNovedadesDocumentosSAPValidacionServicio;

	@Autowired
	private IDocumentoCapDao documentoCapDao;

	@Autowired
	private ICobroDao cobroDao;

	@Autowired
	private ITareaServicio tareaServicio;

	@Autowired
	private MailServicio mailServicio;

	@Autowired
	private ILdapServicio ldapServicio;

	@Override
	public RecepcionNovedadesDocumentosSAPSalida consultarRecepcionNovedades(RecepcionNovedadesDocumentosSAPEntrada datos)
			throws ValidacionExcepcion, PersistenciaExcepcion, ParseException, NegocioExcepcion {
		// Validation runs before any lookup, so an invalid request touches no data.
		validarDatosEntradaNovedadesSap(datos);
		DocumentoSap original = datos.getDocumentoOriginal();
		ShvCobMedioPagoDocumentoCap documentoCap = documentoCapDao.buscarPorIdK2andIdSociedadandAnioFiscal(original.getIdDocumento(),
				original.getIdSociedad(), original.getAnioFiscal());
		if (documentoCap == null) {
			// With idDocumento 123, idSociedad 45 and anioFiscal 7, the message ends in
			// "123/45/7".
			throw new ValidacionExcepcion("No existe un documento CAP con el documento SAP " + descripcion(original));
		}
		actualizarDocumentoCap(documentoCap, datos);

		// valueOf needs tipoNovedad to be the exact name of a RecepcionNovedadesDocumentosSAPEnum
		// constant, or it throws IllegalArgumentException. The subject joins that constant's
		// description, the original document id and the cobro id.
		String asunto = RecepcionNovedadesDocumentosSAPEnum.valueOf(datos.getTipoNovedad()).getDescripcion() + " "
				+ original.getIdDocumento() + " - Cobro " + documentoCap.getIdCobro();
		// fecAltaContradoc is appended as its raw Long value, without date formatting.
		String mensaje = "SAP anulo el documento " + descripcion(original) + " con el contradocumento "
				+ descripcion(datos.getContraDocumento()) + " del " + datos.getFecAltaContradoc() + ". Revisar la compensacion del cobro "
				+ documentoCap.getIdCobro() + ".";
		// The informing user's LDAP mail address becomes both the mail recipient and the task's
		// creating user.
		UsuarioLdapDto usuario = ldapServicio.buscarUsuarioPorUidEnMemoria(datos.getUsuario());
		enviarMailyGenerarTarea(documentoCap.getIdCobro(), asunto, usuario.getMail(), mensaje);

		// The result is built only on success; every failure above leaves by exception, so this
		// method never returns a NOK result.
		ResultadoProcesamiento resultado = new ResultadoProcesamiento();
		resultado.setResultadoImputacion(OkNokEnum.OK.getDescripcion());
		resultado.setCodigoError("");
		resultado.setDescripcionError("");
		RecepcionNovedadesDocumentosSAPSalida salida = new RecepcionNovedadesDocumentosSAPSalida();
		salida.setResultado(resultado);
		return salida;
	}

	@Override
	public void validarDatosEntradaNovedadesSap(RecepcionNovedadesDocumentosSAPEntrada datosEntradaServicio) throws ValidacionExcepcion {
		// The checks run in this order, and the first that throws ValidacionExcepcion stops the
		// rest. The same document check serves both documents, told apart by the boolean.
		recepcionNovedadesDocumentosSAPValidacionServicio.validacionTipoNovedad(datosEntradaServicio.getTipoNovedad());
		recepcionNovedadesDocumentosSAPValidacionServicio.validacionUsuario(datosEntradaServicio.getUsuario());
		recepcionNovedadesDocumentosSAPValidacionServicio.validacionDocumentoSap(datosEntradaServicio.getDocumentoOriginal(), false);
		recepcionNovedadesDocumentosSAPValidacionServicio.validacionDocumentoSap(datosEntradaServicio.getContraDocumento(), true);
		recepcionNovedadesDocumentosSAPValidacionServicio.validacionFechaCreacionContradocumento(datosEntradaServicio.getFecAltaContradoc());
	}

	/**
	 * Vincula el contradocumento a cada partida del documento CAP.
	 */
	@Override
	public void actualizarDocumentoCap(ShvCobMedioPagoDocumentoCap medioPagoDocCap, RecepcionNovedadesDocumentosSAPEntrada datosEntradaServicio)
			throws ParseException, PersistenciaExcepcion {
		DocumentoSap contraDocumento = datosEntradaServicio.getContraDocumento();
		// Every detail line gets the same counter-document number and fiscal year, with the year
		// stored as text. An empty detail list changes nothing, but the DAO update still runs.
		for (ShvCobMedioPagoDocumentoCapDetalle detalle : medioPagoDocCap.getDetalle()) {
			detalle.setNumeroDocSAPVinculado(contraDocumento.getIdDocumento());
			detalle.setEjercicioFiscalDocSAPVinculado(String.valueOf(contraDocumento.getAnioFiscal()));
		}
		documentoCapDao.actualizarDocumentoCap(medioPagoDocCap);
	}

	@Override
	public void enviarMailyGenerarTarea(Long shvCobCobro, String asunto, String destinatario, String mensaje)
			throws PersistenciaExcepcion, NegocioExcepcion {
		// The cobro is read before mailing because the task needs its workflow, operation and id.
		ShvCobCobro cobro = cobroDao.buscarCobro(shvCobCobro);
		// An empty fourth argument selects the three-argument Mail constructor.
		enviarMail(asunto, destinatario, mensaje, "", shvCobCobro);
		// The task has type COB_REV_COB_ERR, uses the subject as its observation and carries no
		// amount, so no currency or importe is set.
		crearTareaPendiente(cobro, destinatario, null, asunto, null, null, TipoTareaEnum.COB_REV_COB_ERR, null, null, null, Boolean.FALSE);
	}

	@Override
	public void crearTareaPendiente(ShvCobCobro cobro, String tratadoPor, String razonSocial, String motivo, String numeroComprobante,
			BigDecimal monto, TipoTareaEnum tipoTarea, String nroCuentaServicioFacturacionSect, String categoria, String telefonoPcs,
			Boolean deAltaPcs) throws NegocioExcepcion {
		TareaDto tarea = new TareaDto();
		tarea.setTipoTarea(tipoTarea);
		// cobro, its workflow and its operation are dereferenced without checks, so each must be
		// present.
		tarea.setIdWorkflow(cobro.getWorkflow().getIdWorkflow());
		tarea.setFechaCreacion(new Date());
		tarea.setUsuarioCreacion(tratadoPor);
		tarea.setGestionaSobre(TipoTareaGestionaEnum.COBRO);
		tarea.setIdCobro(cobro.getIdCobro());
		tarea.setIdOperacion(cobro.getOperacion().getIdOperacion());
		tarea.setRazonSocial(razonSocial);
		tarea.setObservacion(motivo);
		// Currency and formatted amount are filled only when a monto is given; the currency comes
		// from the cobro's operation currency.
		if (monto != null) {
			tarea.setMonedaImporte(cobro.getMonedaOperacion().getSigno2());
			tarea.setImporte(Utilidad.formatCurrency(monto, false, true));
		}
		tareaServicio.crearTareaResultadoImputacion(tarea);
	}

	@Override
	public void enviarMail(String asunto, String destinatario, String cuerpoMail, String string, Long cobId) throws NegocioExcepcion {
		// A null or empty recipient only logs a warning and returns normally, so
		// enviarMailyGenerarTarea still creates the task.
		if (Validaciones.isNullOrEmpty(destinatario)) {
			Traza.advertencia(getClass(), "Sin destinatario para el aviso del cobro " + cobId + ": " + asunto);
			return;
		}
		// A non-empty fourth argument selects the four-argument Mail constructor, where it sits
		// between recipient and subject.
		Mail mail = Validaciones.isNullOrEmpty(string) ? new Mail(destinatario, asunto, new StringBuffer(cuerpoMail))
				: new Mail(destinatario, string, asunto, new StringBuffer(cuerpoMail));
		mailServicio.enviarMail(mail);
	}

	private static String descripcion(DocumentoSap documento) {
		// Formats a document as id/company/fiscal year, the form used in both the error and the
		// mail text.
		return documento.getIdDocumento() + "/" + documento.getIdSociedad() + "/" + documento.getAnioFiscal();
	}
}
