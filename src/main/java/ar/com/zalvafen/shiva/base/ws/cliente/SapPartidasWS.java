/*
 * Wraps three SAP functions behind one Spring-built client: reading the open items of suppliers,
 * checking items, and posting a compensation. Each public method turns the Shiva input into the
 * generated request types and calls its injected port with JAX-WS Holder objects that SAP fills as
 * outputs. It then copies those outputs into a Shiva result object. All three share one result
 * shape: an overall ResultadoInvocacion, replaced by a synthetic one when SAP sends none, plus a
 * list of per-item messages. SOAP faults and other JAX-WS failures are logged and rethrown as two
 * distinct business exceptions built from message templates.
 */
package ar.com.zalvafen.shiva.base.ws.cliente;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WebServiceFormatoMensajeExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapConsultaPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapRegistrarCompensacionWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSapVerificacionPartidasWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.Partida;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.sap.ResultadoInvocacion;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.UR00SSELOPT;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.URTSELOPT;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISHIVAGETOPENITEMSWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFISSH004;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZFITTSH004;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISHIVAPOSTCOMPENSACIONWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISSH005;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFISSH008;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZFITTSH005;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISHIVAVERIFPARTIDASWS;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFISSH002;
import ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZFITTSH002;

import java.text.ParseException;

import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Cliente de las funciones de partidas de SAP: consulta de partidas abiertas, verificacion de
 * partidas y registro de la compensacion. Las fechas viajan como aaaa/MM/dd.
 */
public class SapPartidasWS {

	/**
	 * Port for the open-items query. It is injected by Spring, so it stays null if this class is
	 * created with new instead of being taken from the container.
	 */
	@Autowired
	ZFISHIVAGETOPENITEMSWS webServiceSapConsultaPartidasClient;

	/**
	 * Port for item verification, used only by verificarPartidas.
	 */
	@Autowired
	ZFISHIVAVERIFPARTIDASWS webServiceSapVerificacionPartidasClient;

	/**
	 * Port for posting the compensation, used only by registrarCompensacion.
	 */
	@Autowired
	ZFISHIVAPOSTCOMPENSACIONWS webServiceSapImputacionClient;

	/**
	 * Consulta las partidas abiertas de los proveedores de la entrada.
	 */
	public SalidaSapConsultaPartidasWS consultarPartidas(EntradaSapConsultaPartidasWS entrada) throws NegocioExcepcion {
		// Prefix for every error text of this call, both in thrown exceptions and in the synthetic
		// result from sinResultado.
		String cabecera = "WS SapConsultaPartidas";
		try {
			URTSELOPT proveedores = new URTSELOPT();
			for (String idProveedor : entrada.getListaIdProveedores()) {
				UR00SSELOPT opcion = new UR00SSELOPT();
				opcion.setSIGN("I");
				opcion.setOPTION("EQ");
				opcion.setLOW(idProveedor);
				proveedores.getItem().add(opcion);
			}
			// A missing document type is sent as null; otherwise the name of the enum constant is
			// sent as it is.
			String tipoDocumento = Validaciones.isObjectNull(entrada.getTipoDocumentoCap()) ? null : entrada.getTipoDocumentoCap().name();
			// The three Holders start empty and are filled by the port call. Any of them can still
			// hold null afterwards, which is why each one is checked before use.
			Holder<ZFITTSH004> partidas = new Holder<ZFITTSH004>();
			Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZSRETURN> resultado = new Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZSRETURN>();
			Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZTTRETURN> errores = new Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZTTRETURN>();

			// Positional arguments: the supplier selection, the Shiva exchange-rate date as text,
			// the document type, then the three output Holders.
			webServiceSapConsultaPartidasClient.zfiSHIVAGETOPENITEMS(proveedores,
					Utilidad.formatDateAAAAMMDDconBarra(entrada.getFechaTipoCambio()), tipoDocumento, partidas, resultado, errores);

			SalidaSapConsultaPartidasWS salida = new SalidaSapConsultaPartidasWS();
			// When SAP sends no item table, listaPartidas is left as the result object built it
			// and no error is raised.
			if (!Validaciones.isObjectNull(partidas.value)) {
				for (ZFISSH004 item : partidas.value.getItem()) {
					Partida partida = new Partida();
					partida.setIdSociedad(item.getCOMPCODE());
					partida.setIdProveedor(item.getVENDOR());
					partida.setEjercicioFiscalDocSAP(item.getFISCYEAR());
					partida.setNumeroDocSAP(item.getDOCNO());
					partida.setPosicionDocSAP(item.getITEMNUM());
					partida.setClaseDocSAP(item.getDOCTYPE());
					partida.setMesFiscalDocSAP(item.getFISPERIOD());
					partida.setMonedaDocProveedor(item.getCURRENCY());
					partida.setImporteRenglonMonedaOrigenAFechaEmision(item.getAMTDOCCUR());
					partida.setImporteRenglonPesosAFechaEmision(item.getAMTLOCCUR());
					// la consulta va con la fecha de tipo de cambio de Shiva: el importe en pesos es a esa fecha
					partida.setImporteRenglonPesosAFechaShiva(item.getAMTLOCCUR());
					// As with the peso amount above, the one USD value fills both the
					// emission-date and the Shiva-date dollar fields.
					partida.setImporteRenglonMonedaDolarAFechaEmision(item.getAMTUSD());
					partida.setImporteRenglonMonedaDolarAFechaShiva(item.getAMTUSD());
					// Totals follow the same pattern: the local-currency total is stored under
					// both dates, and the USD total only under the Shiva date.
					partida.setImporteTotalDocumentoMonedaOrigenAFechaEmision(item.getTOTDOCCUR());
					partida.setImporteTotalDocumentoPesosAFechaEmision(item.getTOTLOCCUR());
					partida.setImporteTotalDocumentoPesosAFechaShiva(item.getTOTLOCCUR());
					partida.setImporteTotalDocumentoMonedaDolarAFechaShiva(item.getTOTUSD());
					// A blank DOCDATE leaves fechaEmision unset. A non-blank one that does not
					// parse throws ParseException and aborts the whole query, not just this item.
					if (!Validaciones.isNullOrEmpty(item.getDOCDATE())) {
						partida.setFechaEmision(Utilidad.parseFechaBarraString(item.getDOCDATE()));
					}
					partida.setNumeroLegalDocProveedor(item.getREFDOCNO());
					partida.setBloqueoPago(item.getPMNTBLOCK());
					partida.setTextoPosicion(item.getITEMTEXT());
					salida.getListaPartidas().add(partida);
				}
			}
			// Per-item SAP messages go to listaErroresFuncionales; they do not change the overall
			// result set below.
			if (!Validaciones.isObjectNull(errores.value)) {
				for (ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas.ZSRETURN error : errores.value.getItem()) {
					salida.getListaErroresFuncionales().add(resultado(error.getTYPE(), error.getNUMBER(), error.getMESSAGE()));
				}
			}
			// The result object always gets a non-null ResultadoInvocacion: SAP's own return if
			// present, else the synthetic one with code 0100.
			salida.setResultadoInvocacion(Validaciones.isObjectNull(resultado.value) ? sinResultado(cabecera)
					: resultado(resultado.value.getTYPE(), resultado.value.getNUMBER(), resultado.value.getMESSAGE()));
			return salida;
		} catch (ParseException e) {
			throw new WebServiceExcepcion(cabecera + ": Falla en parseo de fechas: " + e);
		} catch (SOAPFaultException e) {
			throw errorFormato(cabecera, e);
		} catch (WebServiceException e) {
			throw errorConexion(cabecera, e);
		}
	}

	/**
	 * Verifica en SAP las partidas de la entrada; cada observacion de SAP vuelve en listaverificaciones.
	 */
	public SalidaSapVerificacionPartidasWS verificarPartidas(EntradaSapVerificacionPartidasWS entrada) throws NegocioExcepcion {
		String cabecera = "WS SapVerificacionPartidas";
		try {
			// Each input Partida becomes one request line, in input order. This mapping is
			// field-for-field the same as the one in registrarCompensacion.
			ZFITTSH002 lineas = new ZFITTSH002();
			for (Partida partida : entrada.getListaPartidas()) {
				ZFISSH002 linea = new ZFISSH002();
				linea.setCOMPCODE(partida.getIdSociedad());
				linea.setVENDOR(partida.getIdProveedor());
				linea.setFISCYEAR(partida.getEjercicioFiscalDocSAP());
				linea.setDOCNO(partida.getNumeroDocSAP());
				linea.setITEMNUM(partida.getPosicionDocSAP());
				linea.setCURRENCY(partida.getMonedaDocProveedor());
				linea.setDOCTYPE(partida.getClaseDocSAP());
				linea.setFISPERIOD(partida.getMesFiscalDocSAP());
				linea.setSPGLIND(partida.getIndicador());
				// The amounts sent are the applied amounts in pesos and dollars, not the document
				// amounts read by consultarPartidas; only AMTDOCCUR carries a document amount.
				linea.setAMTPESOS(partida.getImporteAplicadoMonedaPesos());
				linea.setAMTUSD(partida.getImporteAplicadoMonedaDolar());
				linea.setCURRCOMP(partida.getMonedaCompensacion());
				linea.setPMNTBLOCK(partida.getBloqueoPago());
				linea.setINVREF(partida.getNumeroDocSAPVinculado());
				linea.setINVYEAR(partida.getEjercicioFiscalDocSAPVinculado());
				linea.setINVITEM(partida.getPosicionDocSAPVinculado());
				linea.setREFKEY2(partida.getClaveRef2());
				linea.setAMTDOCCUR(partida.getImporteRenglonMonedaOrigenAFechaEmision());
				linea.setITEMTEXT(partida.getTextoPosicion());
				linea.setDOCDATE(Utilidad.formatDateAAAAMMDDconBarra(partida.getFechaEmision()));
				lineas.getItem().add(linea);
			}
			Holder<String> idOperacion = new Holder<String>();
			Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZSRETURN> resultado = new Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZSRETURN>();
			Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZTTRETURN> verificaciones = new Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZTTRETURN>();

			// The Shiva operation id is sent as text via String.valueOf, followed by the lines and
			// the three output Holders.
			webServiceSapVerificacionPartidasClient.zfiSHIVAVERIFICARPARTIDAS(String.valueOf(entrada.getIdOperacionShiva()),
					lineas, idOperacion, resultado, verificaciones);

			SalidaSapVerificacionPartidasWS salida = new SalidaSapVerificacionPartidasWS();
			// Each SAP observation becomes one ResultadoInvocacion; a null table leaves
			// listaverificaciones as the result object built it.
			if (!Validaciones.isObjectNull(verificaciones.value)) {
				for (ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas.ZSRETURN item : verificaciones.value.getItem()) {
					salida.getListaverificaciones().add(resultado(item.getTYPE(), item.getNUMBER(), item.getMESSAGE()));
				}
			}
			salida.setResultadoInvocacion(Validaciones.isObjectNull(resultado.value) ? sinResultado(cabecera)
					: resultado(resultado.value.getTYPE(), resultado.value.getNUMBER(), resultado.value.getMESSAGE()));
			return salida;
		} catch (SOAPFaultException e) {
			throw errorFormato(cabecera, e);
		} catch (WebServiceException e) {
			throw errorConexion(cabecera, e);
		}
	}

	/**
	 * Registra en SAP la compensacion de las partidas de la entrada con el resumen en PDF.
	 */
	public SalidaSapRegistrarCompensacionWS registrarCompensacion(EntradaSapRegistrarCompensacionWS entrada) throws NegocioExcepcion {
		String cabecera = "WS SapRegistrarCompensacion";
		try {
			// Lines are built exactly as in verificarPartidas, so a Partida that passed
			// verification is sent with the same values.
			ZFITTSH005 lineas = new ZFITTSH005();
			for (Partida partida : entrada.getListaPartidas()) {
				ZFISSH005 linea = new ZFISSH005();
				linea.setCOMPCODE(partida.getIdSociedad());
				linea.setVENDOR(partida.getIdProveedor());
				linea.setFISCYEAR(partida.getEjercicioFiscalDocSAP());
				linea.setDOCNO(partida.getNumeroDocSAP());
				linea.setITEMNUM(partida.getPosicionDocSAP());
				linea.setCURRENCY(partida.getMonedaDocProveedor());
				linea.setDOCTYPE(partida.getClaseDocSAP());
				linea.setFISPERIOD(partida.getMesFiscalDocSAP());
				linea.setSPGLIND(partida.getIndicador());
				linea.setAMTPESOS(partida.getImporteAplicadoMonedaPesos());
				linea.setAMTUSD(partida.getImporteAplicadoMonedaDolar());
				linea.setCURRCOMP(partida.getMonedaCompensacion());
				linea.setPMNTBLOCK(partida.getBloqueoPago());
				linea.setINVREF(partida.getNumeroDocSAPVinculado());
				linea.setINVYEAR(partida.getEjercicioFiscalDocSAPVinculado());
				linea.setINVITEM(partida.getPosicionDocSAPVinculado());
				linea.setREFKEY2(partida.getClaveRef2());
				linea.setAMTDOCCUR(partida.getImporteRenglonMonedaOrigenAFechaEmision());
				linea.setITEMTEXT(partida.getTextoPosicion());
				linea.setDOCDATE(Utilidad.formatDateAAAAMMDDconBarra(partida.getFechaEmision()));
				lineas.getItem().add(linea);
			}
			// Besides the result and the messages, SAP fills compensacion with the keys of the
			// posted document.
			Holder<ZFISSH008> compensacion = new Holder<ZFISSH008>();
			Holder<String> idOperacion = new Holder<String>();
			Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZSRETURN> resultado = new Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZSRETURN>();
			Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZTTRETURN> verificaciones = new Holder<ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZTTRETURN>();

			// The PDF is passed through untouched, between the operation id and the lines.
			webServiceSapImputacionClient.zfiSHIVAPOSTCOMPENSACION(String.valueOf(entrada.getIdOperacionShiva()),
					entrada.getPdfFlie(), lineas, compensacion, idOperacion, resultado, verificaciones);

			SalidaSapRegistrarCompensacionWS salida = new SalidaSapRegistrarCompensacionWS();
			// When SAP returns no document, the IdDocumentoCap of the result stays as the result
			// object built it. Otherwise BELNR, BUKRS and GJAHR become its document number,
			// company and fiscal year.
			if (!Validaciones.isObjectNull(compensacion.value)) {
				salida.getIdDocumentoCap().setIdDocumento(compensacion.value.getBELNR());
				salida.getIdDocumentoCap().setIdSociedad(compensacion.value.getBUKRS());
				salida.getIdDocumentoCap().setFiscyear(compensacion.value.getGJAHR());
			}
			if (!Validaciones.isObjectNull(verificaciones.value)) {
				for (ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion.ZSRETURN item : verificaciones.value.getItem()) {
					salida.getListaverificaciones().add(resultado(item.getTYPE(), item.getNUMBER(), item.getMESSAGE()));
				}
			}
			salida.setResultadoInvocacion(Validaciones.isObjectNull(resultado.value) ? sinResultado(cabecera)
					: resultado(resultado.value.getTYPE(), resultado.value.getNUMBER(), resultado.value.getMESSAGE()));
			return salida;
		} catch (SOAPFaultException e) {
			throw errorFormato(cabecera, e);
		} catch (WebServiceException e) {
			throw errorConexion(cabecera, e);
		}
	}

	/**
	 * Builds a ResultadoInvocacion from SAP's return triple: TYPE goes into the invocation result,
	 * NUMBER into the error code and MESSAGE into the description. It is shared by overall
	 * results, per-item messages and sinResultado.
	 */
	private ResultadoInvocacion resultado(String tipo, String numero, String mensaje) {
		ResultadoInvocacion resultado = new ResultadoInvocacion();
		resultado.setResultadoInvocacion(tipo);
		resultado.setCodigoError(numero);
		resultado.setDescripcionError(mensaje);
		return resultado;
	}

	/** Sin resultado informado por SAP: codigo "0100" y sin tipo, como en la consulta de proveedores. */
	private ResultadoInvocacion sinResultado(String cabecera) {
		// For a cabecera of "WS SapVerificacionPartidas" the description reads "WS
		// SapVerificacionPartidas: Se ha producido un error en el webservice".
		return resultado(null, "0100", cabecera + ": Se ha producido un error en el webservice");
	}

	/**
	 * Fills the cabecera into the template error.ws.formato.detalle and logs it with the
	 * exception's description. It returns the exception instead of throwing it, so callers write
	 * throw errorFormato(...) and the compiler sees that the branch ends there.
	 */
	private NegocioExcepcion errorFormato(String cabecera, Exception e) {
		String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.formato.detalle"), cabecera);
		Traza.error(getClass(), mensajeError + " " + Utilidad.descError(e));
		return new WebServiceFormatoMensajeExcepcion(mensajeError);
	}

	/**
	 * Same as errorFormato, but with the template error.ws.conexion.detalle and a
	 * WebServiceExcepcion. It is used for JAX-WS failures that are not SOAP faults.
	 */
	private NegocioExcepcion errorConexion(String cabecera, Exception e) {
		String mensajeError = Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("error.ws.conexion.detalle"), cabecera);
		Traza.error(getClass(), mensajeError + " " + Utilidad.descError(e));
		return new WebServiceExcepcion(mensajeError);
	}
}
