/*
 * Integration tests of the collection (cobro) screens and of the imputation batch services. They
 * are driven through MockMvc with the shared session, with direct JDBC inserts and updates, and
 * with beans taken from the Spring context. The json helper posts a JSON body and parses the
 * reply, and estado reads a cobro's workflow state. cobroDelCliente7005 and
 * cobroConTratamientoEnLaProximaFactura build a cobro the way the screen does, from the replies of
 * the client, debit and credit searches. Most flows save, then simulate, then impute and approve.
 * The batch tests then call service methods on the saved transactions after forcing states in the
 * tables.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import java.io.ByteArrayInputStream;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.util.NestedServletException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoImputacionEnum;
import ar.com.zalvafen.shiva.negocio.bean.CobroCompensacionPdfCap;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.executor.rto.cobros.ImputacionCobroRto;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionCalipsoServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionMicServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroBatchSoporteImputacionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroImputacionServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaCobrosPendientes;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobProcHilosCobros;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.cobroSinOperacion.ShvCobTransaccionSinOperacion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CodigoOperacionExternaDto;
import stubs.mic.BrokerMic;

/**
 * Cobros: la busqueda por operacion devuelve el cobro guardado en la vista de busqueda; adjuntar un
 * comprobante sin archivo o guardar sin empresa vuelve con el error; un cobro armado como en la
 * pantalla con diferencia a reintegrar va a aprobacion y el supervisor lo aprueba.
 */
public class CobroOnlineControllerTest extends ControladorMvcTest {

	/** El sustituto del MIC (la busqueda de creditos consulta MIC), salvo que ya este levantado */
	@BeforeClass
	public static void iniciarMic() {
		try {
			BrokerMic.iniciar();
		} catch (Exception e) {
			// Puerto en uso: responde el broker ya levantado
		}
	}

	@Test
	public void busquedaDevuelveElCobroGuardado() throws Exception {
		// The cobro and the operation get separate values, so finding the cobro by operation id
		// shows that the search maps one to the other.
		long idCobro = unico();
		long idOperacion = unico();
		guardarCobroBusqueda(idCobro, idOperacion);

		// A single row is expected in aaData, the array of rows the search returns.
		String json = mvc.perform(post("/cobro-busqueda/buscar-cobros").session(sesion).contentType(MediaType.APPLICATION_JSON)
				.content("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"idOpCobro\":\"" + idOperacion + "\"}"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertTrue(json, respuesta.get("success").asBoolean());
		assertEquals(json, 1, respuesta.get("aaData").size());
		assertEquals(idCobro, respuesta.get("aaData").get(0).get("idCobro").asLong());
	}

	@Test
	public void busquedaConEmpresaEnBlancoEncuentraElCobro() throws Exception {
		long idCobro = unico();
		long idOperacion = unico();
		guardarCobroBusqueda(idCobro, idOperacion);
		// An empty company and no segment still find the cobro when the operation id is given.
		JsonNode respuesta = json("cobro-busqueda/buscar-cobros", "{\"idEmpresa\":\"\",\"idOpCobro\":\"" + idOperacion + "\"}");
		assertEquals(respuesta.toString(), idCobro, respuesta.get("aaData").get(0).get("idCobro").asLong());
	}

	/** Elegido el analista (el select manda su usuario), la busqueda trae sus cobros con su usuario y su nombre */
	@Test
	public void busquedaPorAnalistaTraeSusCobros() throws Exception {
		long idCobro = unico();
		// The same value serves as cobro id and operation id, so the search by operation narrows
		// it to this cobro.
		guardarCobroBusqueda(idCobro, idCobro);
		JsonNode respuesta = json("cobro-busqueda/buscar-cobros", "{\"idEmpresa\":\"" + EMPRESA + "\",\"idAnalista\":\"" + USUARIO + "\",\"idOpCobro\":\"" + idCobro + "\"}");
		assertEquals(respuesta.toString(), 1, respuesta.get("aaData").size());
		// The row must carry the analyst's user id, and next to it the name that goes with that
		// user.
		assertEquals(USUARIO, respuesta.get("aaData").get(0).get("idAnalista").asText());
		assertEquals("Ana Analista", respuesta.get("aaData").get(0).get("nombreAnalista").asText());
	}

	/** La fila de la busqueda lleva la fecha de alta del cobro, y su exportacion la empresa, el segmento y ambas fechas */
	@Test
	public void exportacionDeLaBusquedaTieneEmpresaSegmentoYFechasDelCobro() throws Exception {
		long idCobro = unico();
		guardarCobroBusqueda(idCobro, idCobro);
		// Fixed timestamps are written for the creation time and for the workflow's modification
		// time, so that the dd/MM/yyyy HH:mm text can be checked exactly.
		jdbc.update("UPDATE SHV_COB_ED_COBRO SET FECHA_ALTA = ? WHERE ID_COBRO = ?", Timestamp.valueOf("2024-01-02 09:30:00"), idCobro);
		jdbc.update("UPDATE SHV_WF_WORKFLOW_ESTADO SET FECHA_MODIFICACION = ? WHERE ID_WORKFLOW = (SELECT ID_WORKFLOW FROM SHV_COB_ED_COBRO WHERE ID_COBRO = ?)",
				Timestamp.valueOf("2024-01-03 10:45:00"), idCobro);
		JsonNode respuesta = json("cobro-busqueda/buscar-cobros", "{\"idEmpresa\":\"" + EMPRESA + "\",\"idOpCobro\":\"" + idCobro + "\"}");
		assertEquals(respuesta.toString(), "02/01/2024 09:30", respuesta.get("aaData").get(0).get("fechaAltaFormatoJson").asText());
		// The export GET carries no filter, so it works from the search just run in this session.
		// Row index 1 is checked, with company, segment, creation time and modification time in
		// cells 1, 2, 6 and 7.
		byte[] xls = mvc.perform(get("/cobro-busqueda/exportandoBusquedaCobros").session(sesion)).andReturn().getResponse().getContentAsByteArray();
		HSSFRow fila = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(1);
		assertEquals(EMPRESA, fila.getCell(1).getStringCellValue());
		assertEquals(SEGMENTO, fila.getCell(2).getStringCellValue());
		assertEquals("02/01/2024 09:30", fila.getCell(6).getStringCellValue());
		assertEquals("03/01/2024 10:45", fila.getCell(7).getStringCellValue());
	}

	@Test
	public void comprobanteSinArchivoVuelveConError() throws Exception {
		// The part has an empty file name and no bytes. The reply ties the error to the
		// "#errorArchComprobante" screen field.
		String json = mvc.perform(multipart("/configuracion-cobro/adjuntarComprobante").file(new MockMultipartFile("archivo", "", null, new byte[0]))
				.session(sesion).param("idCobro", "1").param("descripcion", "Constancia"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertFalse(json, respuesta.get("success").asBoolean());
		assertEquals("#errorArchComprobante", respuesta.get("campoError").asText());
		assertEquals("Campo obligatorio.", respuesta.get("descripcionError").asText());
	}

	@Test
	public void cobroSinEmpresaVuelveConSuMensaje() throws Exception {
		try {
			// The controller throws instead of answering with JSON. MockMvc wraps that in
			// NestedServletException, and the message checked is the cause's.
			json("configuracion-cobro/guardarConfCobro", "{\"idEmpresa\":\"\",\"idSegmento\":\"" + SEGMENTO + "\"}");
			fail("un cobro sin empresa no se guarda");
		} catch (NestedServletException e) {
			assertEquals("La empresa del cobro es obligatoria", e.getCause().getMessage());
		}
	}

	@Test
	public void busquedaDeClientesVaciaVuelveConLaValidacionDelFiltro() throws Exception {
		// An empty search term for a legacy client is rejected with the required-field message and
		// success false.
		JsonNode respuesta = json("configuracion-cobro/busquedaClientes", "{\"criterio\":\"BUSQUEDA_POR_CLIENTE_LEGADO\",\"busqueda\":\"\"}");
		assertFalse(respuesta.get("success").asBoolean());
		assertEquals("Campo obligatorio.", respuesta.get("descripcionError").asText());
	}

	/** Como la pantalla: cliente, debito y pago a cuenta de las busquedas, diferencia a reintegrar, simulacion y aprobacion */
	@Test
	public void cobroConDiferenciaVaAAprobacionYElSupervisorLoAprueba() throws Exception {
		// The base cobro holds a cheque refund of the difference for 100,00 and no payment
		// methods; clients, debits and credits are added from the search replies.
		ObjectNode cobro = (ObjectNode) new ObjectMapper().readTree("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO
				+ "\",\"idMotivoCobro\":\"1\",\"monedaOperacion\":\"$\",\"medios\":[],\"tratamientoDiferencia\":"
				+ "{\"tipoTratamientoDiferencia\":\"REINTEGRO_POR_CHEQUE\",\"importe\":\"100,00\",\"moneda\":\"$\"}}");
		// The client comes straight from the first result of the client search, in the shape the
		// screen sends back.
		cobro.putArray("clientes").add(json("configuracion-cobro/busquedaClientes", "{\"criterio\":\"BUSQUEDA_POR_CLIENTE_LEGADO\",\"busqueda\":\"7005\"}")
			.get("clientes").get(0));
		// The second debit is charged at 200,00 and the first credit is used for 300,00. The
		// credit exceeds the debt by 100,00, which is the amount of the refund treatment.
		ObjectNode debito = (ObjectNode) json("configuracion-cobro/buscarDebitos", "{\"idsClientes\":\"7005\"}").get("resultado").get(1);
		cobro.putArray("debitos").add(debito.put("impACobrar", "200,00").put("monedaImporteCobrar", "$"));
		ObjectNode credito = (ObjectNode) json("configuracion-cobro/buscarCreditos", "{\"idsClientes\":\"7005\"}").get("resultado").get(0);
		cobro.putArray("creditos").add(credito.put("importeAUtilizar", "300,00").put("monedaImporteUtilizar", "$"));
		// Saving returns the new cobro's id, which all later steps use.
		long idCobro = json("configuracion-cobro/guardarConfCobro", cobro.toString()).get("idCobro").asLong();

		assertTrue(json("configuracion-cobro/simularCobro", "{\"idCobro\":" + idCobro + "}").get("success").asBoolean());
		// Imputing with approval sends this cobro to the collections referent. The approval moves
		// it to COB_PENDIENTE and stores the observation in the history row for that state.
		mvc.perform(post("/imputarConAprobacion").session(sesion).param("idCobro", "" + idCobro));
		assertEquals("COB_PEND_REFERENTE_COBRANZA", estado(idCobro));
		mvc.perform(post("/autorizacion-aprobacion-cobro").session(sesion).param("idCobroFormatiado", "" + idCobro).param("prevObservText2", "Aprobado"));
		assertEquals("COB_PENDIENTE", estado(idCobro));
		assertEquals("Aprobado", jdbc.queryForObject("SELECT OBSERVACION FROM SHV_SOP_COBROS_HISTORIAL WHERE ID_COBRO_PADRE = ? AND ESTADO = 'COB_PENDIENTE'",
				String.class, idCobro));
	}

	/** Como la pantalla: compensacion de proveedores con su documento CAP, simulacion, aprobacion del supervisor de operaciones especiales y resumen en PDF */
	@Test
	public void compensacionDeProveedoresLaApruebaOperacionesEspecialesYSuResumenSeDescarga() throws Exception {
		// compensacionAprobada leaves the cobro already approved, so the summary can be
		// downloaded.
		long idCobro = compensacionAprobada().get("idCobro").asLong();
		// The content type is split at ";" so that a charset suffix does not break the comparison.
		assertEquals("application/pdf", mvc.perform(get("/cobro-detalle-aprobacion/generarPdfResumenCompensacion").session(sesion).param("idCobro", "" + idCobro))
			.andReturn().getResponse().getContentType().split(";")[0]);
		// el renglon agrupador del documento CAP no se compensa: solo su renglon CAP queda en el detalle
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SHV_COB_MED_PAG_DOC_CAP_DETALL D JOIN SHV_COB_MED_PAG_DOC_CAP C"
				+ " ON C.ID_MEDIO_PAGO_DOC_CAP = D.ID_MEDIO_PAGO_DOC_CAP WHERE C.ID_COBRO = ?", Integer.class, idCobro).intValue());
	}

	/** Resumen en PDF de la compensacion: las deudas MIC sin fecha de vencimiento (con numero de comprobante o sin el) quedan en el listado junto a la que la tiene */
	@Test
	public void resumenDeCompensacionListaLaDeudaSinVencimiento() {
		// Three MIC debts: one with a due date and a number, one with a number only, and one with
		// neither. The summary must keep all three.
		VistaSoporteConsultaDeudaPdfCap conVencimiento = new VistaSoporteConsultaDeudaPdfCap();
		conVencimiento.setSistema(SistemaEnum.MIC);
		conVencimiento.setFechaDateVto(Timestamp.valueOf("2024-01-10 00:00:00"));
		conVencimiento.setNroDeComprobante("70061");
		VistaSoporteConsultaDeudaPdfCap sinVencimiento = new VistaSoporteConsultaDeudaPdfCap();
		sinVencimiento.setSistema(SistemaEnum.MIC);
		sinVencimiento.setNroDeComprobante("70062");
		VistaSoporteConsultaDeudaPdfCap sinNumero = new VistaSoporteConsultaDeudaPdfCap();
		sinNumero.setSistema(SistemaEnum.MIC);
		CobroCompensacionPdfCap resumen = new CobroCompensacionPdfCap();
		resumen.setListaDeuda(Arrays.asList(conVencimiento, sinNumero, sinVencimiento));
		assertEquals(3, resumen.getListaDeuda().size());
	}

	/** Como el batch de imputacion: si la compensacion en SAP ya agoto sus reintentos, el cobro queda en error de apropiacion y no cobrado */
	@Test
	public void laCompensacionQueAgotaSusReintentosEnSapDejaElCobroEnErrorDeApropiacion() throws Exception {
		// Starts from an approved provider compensation and its operation id.
		JsonNode guardado = compensacionAprobada();
		long idOperacion = guardado.get("idOperacion").asLong();
		// corridas anteriores: la consulta de proveedores de SAP fallo las veces que permite cantidad.reintentos.msg
		jdbc.update("INSERT INTO SHV_COB_TRANSAC_MENSAJERIA_DET (ID_TRANSACCION_MENSAJERIA, CANT_REINTENTOS, ESTADO, ID_OPERACION, SERVICIO)"
				+ " VALUES (?, 3, 'EN_PROCESO', ?, 'SAP_CONSULTAR_PROVEEDOR')", unico(), idOperacion);
		// The imputation service is taken from the context and driven by hand, as a batch thread
		// would drive it.
		ICobroImputacionServicio batch = contexto.getBean(ICobroImputacionServicio.class);
		// Every cobro pending automatic imputation is listed, but only the one for this operation
		// is imputed. The thread entity is filled from the pending row; the remaining
		// ImputacionCobroRto arguments are passed exactly as given.
		for (ResultadoBusquedaCobrosPendientes pendiente : batch.listarCobrosPendientesImputacionManual(TipoImputacionEnum.AUTOMATICA)) {
			if (pendiente.getIdOperacion().equals(idOperacion)) {
				ShvCobProcHilosCobros hilo = new ShvCobProcHilosCobros();
				hilo.setIdCobro(pendiente.getIdCobro());
				hilo.setIdOperacion(idOperacion);
				hilo.setCantTransacciones(pendiente.getCantidadTransacciones());
				hilo.setContieneAplicacionManual(pendiente.getContieneAplicacionManual());
				hilo.setTipoImputacion(TipoImputacionEnum.AUTOMATICA);
				batch.imputarCobro(new ImputacionCobroRto(hilo, 1, 50, true));
			}
		}
		// With its retries used up, the cobro is expected to end in COB_ERROR_APROPIACION.
		assertEquals("COB_ERROR_APROPIACION", estado(guardado.get("idCobro").asLong()));
	}

	/** Documentos CAP de dos clientes con distinto CUIT: cada partida lleva el cliente de su proveedor de SAP */
	@Test
	public void losDocumentosCapDeDosClientesLlevanElClienteDeSuProveedor() throws Exception {
		// Clients 7005 and 9032 are searched together, and each CAP document found is paired with
		// the client it carries.
		ArrayNode clientes = (ArrayNode) cobroDelCliente7005().get("clientes");
		clientes.add(json("configuracion-cobro/busquedaClientes", "{\"criterio\":\"BUSQUEDA_POR_CLIENTE_LEGADO\",\"busqueda\":\"9032\"}").get("clientes").get(0));
		String clientesPorDocumento = "";
		for (JsonNode documento : json("configuracion-cobro/buscarDocumentosCap", "{\"clientes\":" + clientes + ",\"monedaImporte\":\"$\"}").get("resultado")) {
			// The first 15 characters of the reference, such as "A001-1900000101", are paired with
			// the legacy client id, giving entries like "A001-1900000101=7005;".
			clientesPorDocumento += documento.get("idDocumentoCapReferencia").asText().substring(0, 15) + "=" + documento.get("idClienteLegado").asText() + ";";
		}
		assertTrue(clientesPorDocumento, clientesPorDocumento.contains("A001-1900000101=7005;") && clientesPorDocumento.contains("A001-1900000210=9032;"));
	}

	/** Cobro del cliente 7005 con la compensacion de proveedores del documento CAP 1900000103, simulado, imputado y aprobado por el supervisor de operaciones especiales */
	private JsonNode compensacionAprobada() throws Exception {
		// Only the CAP documents whose reference starts with "A001-1900000103" go into the payment
		// method.
		ObjectNode cobro = cobroDelCliente7005();
		ArrayNode documentos = new ObjectMapper().createArrayNode();
		for (JsonNode documento : json("configuracion-cobro/buscarDocumentosCap", "{\"clientes\":" + cobro.get("clientes") + ",\"monedaImporte\":\"$\"}").get("resultado")) {
			if (documento.get("idDocumentoCapReferencia").asText().startsWith("A001-1900000103")) {
				documentos.add(documento);
			}
		}
		// A provider credit for 100,00 dated today, with type id "41", carrying the chosen CAP
		// documents and the client 7005.
		ObjectNode medio = cobro.putArray("medios").addObject().put("idMpTipoCredito", "41").put("mpTipoCredito", "PROVEEDORES").put("importe", "100,00")
				.put("fecha", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date())).put("monedaImporteUtilizar", "$");
		medio.set("listaDocumentoCap", documentos);
		medio.putArray("listaMedioPagoCliente").addObject().put("idClienteLegado", "7005");
		// Only the debit with screen id FAC_A-0001-00001290 is charged, at 100,00, so the debit
		// matches the 100,00 compensation.
		for (JsonNode debito : json("configuracion-cobro/buscarDebitos", "{\"idsClientes\":\"7005\"}").get("resultado")) {
			if ("FAC_A-0001-00001290".equals(debito.get("idDebitoPantalla").asText())) {
				cobro.putArray("debitos").add(((ObjectNode) debito).put("impACobrar", "100,00").put("monedaImporteCobrar", "$"));
			}
		}
		// The saved reply carries both idCobro and idOperacion; the caller needs the operation id
		// for the batch.
		JsonNode guardado = json("configuracion-cobro/guardarConfCobro", cobro.toString());
		long idCobro = guardado.get("idCobro").asLong();

		// A provider compensation, once imputed, waits for the special-operations supervisor
		// instead of the referent. After approval it is COB_PENDIENTE.
		assertTrue(json("configuracion-cobro/simularCobro", "{\"idCobro\":" + idCobro + "}").get("success").asBoolean());
		mvc.perform(post("/imputarConAprobacion").session(sesion).param("idCobro", "" + idCobro));
		assertEquals("COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES", estado(idCobro));
		mvc.perform(post("/autorizacion-aprobacion-cobro").session(sesion).param("idCobroFormatiado", "" + idCobro).param("prevObservText2", "Aprobado"));
		assertEquals("COB_PENDIENTE", estado(idCobro));
		return guardado;
	}

	/** Como la pantalla: reintegro como credito en la proxima factura de Calipso (sistema destino CLP); la aprobacion lo muestra */
	@Test
	public void laAprobacionDelReintegroEnLaProximaFacturaMuestraSuSistemaDestino() throws Exception {
		// Debit 200,00 and credit 300,00 leave the 100,00 of the refund as a credit on the next
		// invoice. Destination "CLP" must show in the approval screen as "Calipso".
		long idCobro = json("configuracion-cobro/guardarConfCobro", cobroConTratamientoEnLaProximaFactura("REINTEGRO_CRED_PROX_FAC", "200,00", "300,00").toString()).get("idCobro").asLong();
		mvc.perform(get("/cobro-detalle-aprobacion").session(sesion).param("idCobro", "" + idCobro).param("opcion", "A"))
			.andExpect(model().attribute("selectSistDestino", "Calipso"));
	}

	/** Como el batch de imputacion: apropiados los medios de pago de la transaccion del reintegro, se genera su cargo de credito en Calipso */
	@Test
	public void laImputacionDelReintegroEnLaProximaFacturaGeneraSuCargoEnCalipso() throws Exception {
		// Saves and simulates the same refund; the simulation creates the transactions the query
		// below looks for.
		JsonNode guardado = json("configuracion-cobro/guardarConfCobro", cobroConTratamientoEnLaProximaFactura("REINTEGRO_CRED_PROX_FAC", "200,00", "300,00").toString());
		assertTrue(json("configuracion-cobro/simularCobro", "{\"idCobro\":" + guardado.get("idCobro") + "}").get("success").asBoolean());
		// The join picks the transaction that carries the difference treatment. Its payment
		// methods are then forced to APROPIADA, as if already applied, so that the check can move
		// on to the treatment.
		Integer idTransaccion = jdbc.queryForObject("SELECT T.ID_TRANSACCION FROM SHV_COB_TRANSACCION T JOIN SHV_COB_TRATAMIENTO_DIF D ON D.ID_TRANSACCION = T.ID_TRANSACCION"
				+ " WHERE T.ID_OPERACION = ?", Integer.class, guardado.get("idOperacion").asLong());
		jdbc.update("UPDATE SHV_COB_MED_PAGO SET ESTADO = 'APROPIADA' WHERE ID_TRANSACCION = ?", idTransaccion);
		// The transaction is loaded without its operation, the way the batch support services
		// receive it.
		ShvCobTransaccionSinOperacion transaccion = contexto.getBean(ICobroDao.class).buscarTransaccionSinOperacionPorIdTransaccion(idTransaccion);
		contexto.getBean(ICobroBatchSoporteImputacionServicio.class).verificarEstadoTransaccion(transaccion, USUARIO);
		// The refund is applied, it gets a movement id from the collector, and the transaction
		// itself becomes APROPIADA.
		assertEquals(EstadoFacturaMedioPagoEnum.APROPIADA, transaccion.getTratamientoDiferencia().getEstado());
		assertTrue(transaccion.getTratamientoDiferencia().getIdMovMerCobrador() != null);
		assertEquals(EstadoTransaccionEnum.APROPIADA, transaccion.getEstadoProcesamiento());
	}

	/** Como el batch de imputacion: apropiada la factura Calipso, el debito a la proxima factura (tratamiento de la diferencia) genera su cargo en Calipso */
	@Test
	public void laImputacionDelDebitoAProximaFacturaGeneraSuCargoEnCalipso() throws Exception {
		// Debit 320,50 against credit 220,50 leaves the 100,00 debt that the treatment sends to
		// the next invoice.
		JsonNode guardado = json("configuracion-cobro/guardarConfCobro", cobroConTratamientoEnLaProximaFactura("DEBITO_PROX_FAC", "320,50", "220,50").toString());
		assertTrue(json("configuracion-cobro/simularCobro", "{\"idCobro\":" + guardado.get("idCobro") + "}").get("success").asBoolean());
		// The transaction is picked by its payment method with type id '28'. queryForObject fails
		// unless exactly one row comes back.
		Integer idTransaccion = jdbc.queryForObject("SELECT ID_TRANSACCION FROM SHV_COB_MED_PAGO WHERE ID_TIPO_MEDIO_PAGO = '28'"
				+ " AND ID_TRANSACCION IN (SELECT ID_TRANSACCION FROM SHV_COB_TRANSACCION WHERE ID_OPERACION = ?)", Integer.class, guardado.get("idOperacion").asLong());
		ShvCobTransaccionSinOperacion transaccion = contexto.getBean(ICobroDao.class).buscarTransaccionSinOperacionPorIdTransaccion(idTransaccion);
		// The Calipso application is called directly with the invoice's own value date and
		// currency; the first argument is passed as null.
		contexto.getBean(ICobroBatchSoporteImputacionCalipsoServicio.class).apropiacionCalipso(null, transaccion.getFactura(), transaccion,
				transaccion.getFactura().getFechaValor(), transaccion.getFactura().getMonedaImporteCobrar());
		// The transaction's first payment method is expected to be the debit to the next invoice,
		// and it must be applied with a collector movement id.
		ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion medio = (ShvCobMedioPagoDebitoProximaFacturaCalipsoSinOperacion) transaccion.getMediosPago().iterator().next();
		assertEquals(EstadoFacturaMedioPagoEnum.APROPIADA, medio.getEstado());
		assertTrue(medio.getCobradorIdMovMer() != null);
	}

	/** Como la pantalla y el batch de imputacion: la respuesta del MIC que apropia la factura MIC apropia tambien el plan de pago que la cancela */
	@Test
	public void laFacturaMicApropiadaApropiaSuPlanDePago() throws Exception {
		// The cobro for client 7006 has its first debit at 100,00, paid by a payment plan of
		// 100,00 with type id "25".
		ObjectNode cobro = (ObjectNode) new ObjectMapper().readTree("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO
				+ "\",\"idMotivoCobro\":\"1\",\"monedaOperacion\":\"$\"}");
		cobro.putArray("clientes").add(json("configuracion-cobro/busquedaClientes", "{\"criterio\":\"BUSQUEDA_POR_CLIENTE_LEGADO\",\"busqueda\":\"7006\"}")
			.get("clientes").get(0));
		ObjectNode debito = (ObjectNode) json("configuracion-cobro/buscarDebitos", "{\"idsClientes\":\"7006\"}").get("resultado").get(0);
		cobro.putArray("debitos").add(debito.put("impACobrar", "100,00").put("monedaImporteCobrar", "$"));
		cobro.putArray("medios").addObject().put("idMpTipoCredito", "25").put("mpTipoCredito", "PLANPAGO").put("importe", "100,00")
			.put("fecha", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date())).put("monedaImporteUtilizar", "$")
			.putArray("listaMedioPagoCliente").addObject().put("idClienteLegado", "7006");
		// Saving and simulating build the single transaction that the MIC reply refers to.
		JsonNode guardado = json("configuracion-cobro/guardarConfCobro", cobro.toString());
		assertTrue(json("configuracion-cobro/simularCobro", "{\"idCobro\":" + guardado.get("idCobro") + "}").get("success").asBoolean());
		// The MIC reply carries only the operation and the transaction. queryForObject needs
		// exactly one transaction for the operation.
		MicApropiacionDeudaDto respuesta = new MicApropiacionDeudaDto();
		respuesta.setIdOperacion(guardado.get("idOperacion").asLong());
		respuesta.setIdTransaccion(jdbc.queryForObject("SELECT ID_TRANSACCION FROM SHV_COB_TRANSACCION WHERE ID_OPERACION = ?", Integer.class, respuesta.getIdOperacion()));
		contexto.getBean(ICobroBatchSoporteImputacionMicServicio.class).micRecepcionApropiacionDeuda(respuesta);
		ShvCobTransaccionSinOperacion transaccion = contexto.getBean(ICobroDao.class).buscarTransaccionSinOperacionPorIdTransaccion(respuesta.getIdTransaccion());
		// Once the reply is received, the state check must apply both the payment plan and the
		// transaction.
		contexto.getBean(ICobroBatchSoporteImputacionServicio.class).verificarEstadoTransaccion(transaccion, USUARIO);
		assertEquals(EstadoFacturaMedioPagoEnum.APROPIADA, transaccion.getMediosPago().iterator().next().getEstado());
		assertEquals(EstadoTransaccionEnum.APROPIADA, transaccion.getEstadoProcesamiento());
	}

	/** Como la pantalla y el batch de imputacion: la factura MIC (con la fecha de puesta al cobro del MIC) con debito a la proxima factura de MIC simula sin error, la respuesta que apropia la factura deja el debito esperando su cargo, y la confirmacion confirma en Calipso el credito de Calipso */
	@Test
	public void elDebitoAProximaFacturaMicSimulaYEsperaSuCargo() throws Exception {
		// Clients 7005 and 7006 are joined. The 400,00 MIC debit minus the 300,00 credit leaves
		// 100,00, which goes as a debit to the next MIC invoice under agreement 2000000061.
		ObjectNode cobro = cobroDelCliente7005();
		((ArrayNode) cobro.get("clientes")).add(json("configuracion-cobro/busquedaClientes", "{\"criterio\":\"BUSQUEDA_POR_CLIENTE_LEGADO\",\"busqueda\":\"7006\"}")
			.get("clientes").get(0));
		cobro.putObject("tratamientoDiferencia").put("tipoTratamientoDiferencia", "DEBITO_PROX_FAC").put("importe", "100,00").put("moneda", "$")
			.put("sistemaDestino", "MIC").put("acuerdoFacturacion", "2000000061").put("idClienteAcuerdoFacturacion", "7006");
		ObjectNode debito = (ObjectNode) json("configuracion-cobro/buscarDebitos", "{\"idsClientes\":\"7006\"}").get("resultado").get(0);
		cobro.putArray("debitos").add(debito.put("impACobrar", "400,00").put("monedaImporteCobrar", "$"));
		ObjectNode credito = (ObjectNode) json("configuracion-cobro/buscarCreditos", "{\"idsClientes\":\"7005\"}").get("resultado").get(0);
		cobro.putArray("creditos").add(credito.put("importeAUtilizar", "300,00").put("monedaImporteUtilizar", "$"));
		JsonNode guardado = json("configuracion-cobro/guardarConfCobro", cobro.toString());
		// The simulation reply is not checked here; the count below of transactions with an 'ERR'
		// message type must be zero instead.
		json("configuracion-cobro/simularCobro", "{\"idCobro\":" + guardado.get("idCobro") + "}");
		long idOperacion = guardado.get("idOperacion").asLong();
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SHV_COB_TRANSACCION WHERE ID_OPERACION = ? AND TIPO_MENSAJE_ESTADO = 'ERR'", Integer.class, idOperacion).intValue());
		MicApropiacionDeudaDto respuesta = new MicApropiacionDeudaDto();
		respuesta.setIdOperacion(idOperacion);
		// The MIC reply is aimed at the transaction holding the payment method with type id '29'.
		respuesta.setIdTransaccion(jdbc.queryForObject("SELECT ID_TRANSACCION FROM SHV_COB_MED_PAGO WHERE ID_TIPO_MEDIO_PAGO = '29'"
				+ " AND ID_TRANSACCION IN (SELECT ID_TRANSACCION FROM SHV_COB_TRANSACCION WHERE ID_OPERACION = ?)", Integer.class, idOperacion));
		contexto.getBean(ICobroBatchSoporteImputacionMicServicio.class).micRecepcionApropiacionDeuda(respuesta);
		// Applying the MIC invoice leaves that payment method PENDIENTE, waiting for its charge.
		assertEquals("PENDIENTE", jdbc.queryForObject("SELECT ESTADO FROM SHV_COB_MED_PAGO WHERE ID_TRANSACCION = ?", String.class, respuesta.getIdTransaccion()));
		// imputado y apropiado: la transaccion de la factura MIC con el credito de Calipso se confirma tambien en Calipso
		mvc.perform(post("/imputarSinAprobacion").session(sesion).param("idCobro", guardado.get("idCobro").asText()));
		// The transactions are forced to APROPIADA and the CTA payment methods get a cobranza id,
		// so that the cobro state check sees them applied and confirms in Calipso.
		jdbc.update("UPDATE SHV_COB_TRANSACCION SET ESTADO = 'APROPIADA' WHERE ID_OPERACION = ?", idOperacion);
		jdbc.update("UPDATE SHV_COB_MED_PAG_CTA SET ID_COBRANZA = 880001 WHERE ID_MEDIO_PAGO IN (SELECT ID_MEDIO_PAGO FROM SHV_COB_MED_PAGO"
				+ " WHERE ID_TRANSACCION IN (SELECT ID_TRANSACCION FROM SHV_COB_TRANSACCION WHERE ID_OPERACION = ?))", idOperacion);
		contexto.getBean(ICobroBatchSoporteImputacionServicio.class).verificarEstadoCobro(contexto.getBean(ICobroDao.class).buscarCobroPorIdOperacion(idOperacion), USUARIO, false);
		// The payment method with type id '21' in this operation must end up CONFIRMADA.
		assertEquals("CONFIRMADA", jdbc.queryForObject("SELECT ESTADO FROM SHV_COB_MED_PAGO WHERE ID_TIPO_MEDIO_PAGO = '21'"
				+ " AND ID_TRANSACCION IN (SELECT ID_TRANSACCION FROM SHV_COB_TRANSACCION WHERE ID_OPERACION = ?)", String.class, idOperacion));
	}

	/**
	 * Builds the 7005 cobro with a next-invoice treatment of the given type for 100,00, sent to
	 * CLP under agreement 70051. The second debit and the first credit take the amounts given.
	 * Callers choose amounts whose difference is 100,00, such as 200,00 and 300,00.
	 */
	private ObjectNode cobroConTratamientoEnLaProximaFactura(String tipoTratamiento, String importeDebito, String importeCredito) throws Exception {
		ObjectNode cobro = cobroDelCliente7005();
		cobro.putObject("tratamientoDiferencia").put("tipoTratamientoDiferencia", tipoTratamiento).put("importe", "100,00").put("moneda", "$")
			.put("sistemaDestino", "CLP").put("acuerdoFacturacion", "70051").put("idClienteAcuerdoFacturacion", "7005");
		ObjectNode debito = (ObjectNode) json("configuracion-cobro/buscarDebitos", "{\"idsClientes\":\"7005\"}").get("resultado").get(1);
		cobro.putArray("debitos").add(debito.put("impACobrar", importeDebito).put("monedaImporteCobrar", "$"));
		ObjectNode credito = (ObjectNode) json("configuracion-cobro/buscarCreditos", "{\"idsClientes\":\"7005\"}").get("resultado").get(0);
		cobro.putArray("creditos").add(credito.put("importeAUtilizar", importeCredito).put("monedaImporteUtilizar", "$"));
		return cobro;
	}

	/** La confirmacion de la aplicacion manual guarda con el cobro el comprobante adjuntado en la pantalla */
	@Test
	public void laConfirmacionManualGuardaElComprobanteAdjunto() throws Exception {
		// A cobro waiting for manual confirmation is set up by hand. It has its operation row and
		// a SHV_COB_COBRO row marked CONTIENE_APLICACION_MANUAL 'SI'.
		long idCobro = unico();
		guardarCobroBusqueda(idCobro, idCobro);
		jdbc.update("UPDATE SHV_WF_WORKFLOW_ESTADO SET ESTADO = 'COB_PENDIENTE_CONFIRMACION_MANUAL' WHERE ID_WORKFLOW = (SELECT ID_WORKFLOW FROM SHV_COB_ED_COBRO WHERE ID_COBRO = ?)", idCobro);
		jdbc.update("INSERT INTO SHV_COB_OPERACION (ID_OPERACION, ID_CAJA, MONEDA_OPERACION, TIPO_OPERACION) VALUES (?, '1', 'PES', 'COBRO')", idCobro);
		jdbc.update("INSERT INTO SHV_COB_COBRO (ID_COBRO, ID_OPERACION, ID_WORKFLOW, CONTIENE_APLICACION_MANUAL, MONEDA_OPERACION)"
				+ " SELECT ID_COBRO, ID_OPERACION, ID_WORKFLOW, 'SI', 'PES' FROM SHV_COB_ED_COBRO WHERE ID_COBRO = ?", idCobro);
		// The attachment is uploaded without any idCobro, so the confirmation must take it from
		// the session.
		mvc.perform(multipart("/configuracion-cobro/adjuntarComprobanteConfirmacion").file(new MockMultipartFile("archivo", "sap.pdf", null, "%PDF-1.4".getBytes()))
				.session(sesion).param("descripcion", "Comprobante SAP").param("motivoAdjunto", ""));
		// Confirming with no external operation codes moves the cobro to COB_PROCESO and saves
		// exactly one attachment row for it.
		json("confirmar-aplicacion-manual", "{\"idCobro\":" + idCobro + ",\"sistemaDestinoDescripcion\":\"SAP\",\"sociedad\":\"TELECOM\",\"listaCodigoOperacionesExternas\":[]}");
		assertEquals("COB_PROCESO", estado(idCobro));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SHV_COB_ED_COBRO_ADJUNTO WHERE ID_COBRO = ?", Integer.class, idCobro).intValue());
	}

	/** Los debitos del archivo importado se buscan entre las deudas del cliente del cobro, con el importe del archivo */
	@Test
	public void losDebitosImportadosVuelvenConLaDeudaEncontrada() throws Exception {
		// Each import line is split on ";": client, system, type, number, then amount "200,00" in
		// the ninth field. The debit comes back as type and number joined by "_".
		long idCobro = json("configuracion-cobro/guardarConfCobro", cobroDelCliente7005().toString()).get("idCobro").asLong();
		String json = mvc.perform(multipart("/configuracion-cobro/importarDebitos").file(new MockMultipartFile("archivo", "debitos.txt", null,
				"7005;CLP;FAC;A-0001-00001234;;$;N;N;200,00;N\n".getBytes())).session(sesion).param("idCobro", "" + idCobro).param("cantidadDebitosEnGrilla", "0"))
			.andReturn().getResponse().getContentAsString();
		JsonNode debito = new ObjectMapper().readTree(json).get("debitos").get(0);
		assertEquals(json, "FAC_A-0001-00001234", debito.get("idDebitoPantalla").asText());
		assertEquals("200,00", debito.get("impACobrar").asText());
	}

	/** Un DUC del archivo sin guion en su numero vuelve como no encontrado, sin cortar la importacion */
	@Test
	public void elDucImportadoSinGuionVuelveComoNoEncontrado() throws Exception {
		// A DUC number with no dash is not found. The import reports failure and lists "DUC_12345"
		// in the message.
		long idCobro = json("configuracion-cobro/guardarConfCobro", cobroDelCliente7005().toString()).get("idCobro").asLong();
		String json = mvc.perform(multipart("/configuracion-cobro/importarDebitos").file(new MockMultipartFile("archivo", "debitos.txt", null,
				"7005;MIC;DUC;12345;;$;N;N;200,00;N\n".getBytes())).session(sesion).param("idCobro", "" + idCobro).param("cantidadDebitosEnGrilla", "0"))
			.andReturn().getResponse().getContentAsString();
		JsonNode respuesta = new ObjectMapper().readTree(json);
		assertFalse(json, respuesta.get("success").asBoolean());
		assertEquals(json, "No se encontraron los debitos: DUC_12345", respuesta.get("descripcionError").asText());
	}

	/** Como la pantalla al agregar creditos: los marcados y los ya agregados se consultan en Deimos; la nota de credito en un tramite no se agrega */
	@Test
	public void creditoEnTramiteDeDeimosNoSeAgrega() throws Exception {
		// First check: one credit of 7005 is marked and none is already selected, so it passes.
		JsonNode creditos = json("configuracion-cobro/buscarCreditos", "{\"idsClientes\":\"7005\"}").get("resultado");
		ObjectNode pedido = new ObjectMapper().createObjectNode().put("empresaCodigo", EMPRESA);
		pedido.putArray("listaIdatosComunesEntrada").add(creditos.get(0));
		pedido.putArray("listaIdatosYaSeleccionados");
		assertTrue(json("configuracion-cobro/validarEstadoDeimos", pedido.toString()).get("success").asBoolean());

		// putArray replaces both lists. The second request marks the credit of 9032 with the 7005
		// credit already selected, and must name the note held in a Deimos process.
		pedido.putArray("listaIdatosComunesEntrada").add(json("configuracion-cobro/buscarCreditos", "{\"idsClientes\":\"9032\"}").get("resultado").get(0));
		pedido.putArray("listaIdatosYaSeleccionados").add(creditos.get(0));
		JsonNode respuesta = json("configuracion-cobro/validarEstadoDeimos", pedido.toString());
		assertFalse(respuesta.toString(), respuesta.get("success").asBoolean());
		assertEquals("La nota de credito NC-B-0002-00000033 esta en un tramite de Deimos (convenio 4503).", respuesta.get("descripcionError").asText());
	}

	/** Los otros debitos del archivo vuelven para la grilla (DE_ de SAP toma el tipo de la regla de importacion) y se guardan en el cobro */
	@Test
	public void losOtrosDebitosImportadosSeGuardanEnElCobro() throws Exception {
		long idCobro = json("configuracion-cobro/guardarConfCobro", cobroDelCliente7005().toString()).get("idCobro").asLong();
		// An SAP line of type "DE_" for 100,00 is imported. Its returned otrosDebitos are sent
		// back unchanged to be saved.
		String json = mvc.perform(multipart("/configuracion-cobro/importarOtrosDebitos").file(new MockMultipartFile("archivo", "otros.txt", null,
				"TA;SAP;DE_;$;7005;;100,00;;A-0001-00000010;;\n".getBytes())).session(sesion).param("idCobro", "" + idCobro)
				.param("cantidadOtrosDebitosEnGrilla", "0").param("monedaCobro", "PES")).andReturn().getResponse().getContentAsString();
		ObjectNode cobro = new ObjectMapper().createObjectNode().put("idCobro", idCobro);
		cobro.set("otrosDebitos", new ObjectMapper().readTree(json).get("otrosDebitos"));
		assertTrue(json, json("configuracion-cobro/persistirOtrosDebitos", cobro.toString()).get("success").asBoolean());
		// The saved row has the voucher type "FAC" instead of the "DE_" in the file.
		assertEquals("FAC", jdbc.queryForObject("SELECT TIPO_COMPROBANTE FROM SHV_COB_ED_OTROS_DEBITO WHERE ID_COBRO = ?", String.class, idCobro));
	}

	/** El otro debito en pesos de un cobro en dolares lleva su importe en la moneda de origen al centavo: 102,00 a 5 son 20,40 */
	@Test
	public void elOtroDebitoEnOtraMonedaLlevaSuImporteDeOrigenAlCentavo() throws Exception {
		long idCobro = json("configuracion-cobro/guardarConfCobro", cobroDelCliente7005().toString()).get("idCobro").asLong();
		// The tenth field, 5, divides the 102,00 pesos of a dollar cobro, giving 20,40 in the
		// source currency.
		String json = mvc.perform(multipart("/configuracion-cobro/importarOtrosDebitos").file(new MockMultipartFile("archivo", "otros.txt", null,
				"TA;SAP;DE_;$;7005;;102,00;;A-0001-00000011;5;\n".getBytes())).session(sesion).param("idCobro", "" + idCobro)
				.param("cantidadOtrosDebitosEnGrilla", "0").param("monedaCobro", "DOL")).andReturn().getResponse().getContentAsString();
		assertEquals(json, "20,40", new ObjectMapper().readTree(json).get("otrosDebitos").get(0).get("importeMonedaOrigen").asText());
	}

	/** Como la pantalla: la busqueda trae la primera pagina de creditos (10), la pagina siguiente los que siguen y la anterior, sin clientes, la primera de la misma busqueda */
	@Test
	public void cadaPaginaDeCreditosTraeSusCreditos() throws Exception {
		// Client 9041 fills the first page with ten credits and the second with one, so it has
		// eleven.
		JsonNode primera = json("configuracion-cobro/buscarCreditos", "{\"idsClientes\":\"9041\"}");
		assertEquals(primera.toString(), 10, primera.get("resultado").size());
		JsonNode segunda = paginarCreditos("siguiente", "9041");
		assertEquals(segunda.toString(), 2, segunda.get("controlPaginacion").get("paginaActual").asInt());
		assertEquals(segunda.toString(), 1, segunda.get("resultado").size());
		// The eleventh credit, and the only one on the second page, is CALIPSO_880111.
		assertEquals("CALIPSO_880111", segunda.get("resultado").get(0).get("idCreditoPantalla").asText());
		// sin clientes en el pedido se pagina la busqueda hecha
		JsonNode anterior = paginarCreditos("anterior", "");
		assertEquals(anterior.toString(), 10, anterior.get("resultado").size());
		// Going back reaches the first page again, which starts with CALIPSO_880101.
		assertEquals("CALIPSO_880101", anterior.get("resultado").get(0).get("idCreditoPantalla").asText());
	}

	/**
	 * Pages through the credit search held in the session. accion says the direction, and idsDoc
	 * is sent empty.
	 */
	private JsonNode paginarCreditos(String accion, String idsClientesLegado) throws Exception {
		return new ObjectMapper().readTree(mvc.perform(post("/paginarCreditos").session(sesion).param("accion", accion)
				.param("idsClientesLegado", idsClientesLegado).param("idsDoc", "")).andReturn().getResponse().getContentAsString());
	}

	/**
	 * Base cobro for company, segment, motive "1" and pesos with no payment methods, plus the
	 * first client found for 7005. It is returned as an ObjectNode so callers can add debits,
	 * credits and a treatment.
	 */
	private ObjectNode cobroDelCliente7005() throws Exception {
		ObjectNode cobro = (ObjectNode) new ObjectMapper().readTree("{\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO
				+ "\",\"idMotivoCobro\":\"1\",\"monedaOperacion\":\"$\",\"medios\":[]}");
		cobro.putArray("clientes").add(json("configuracion-cobro/busquedaClientes", "{\"criterio\":\"BUSQUEDA_POR_CLIENTE_LEGADO\",\"busqueda\":\"7005\"}")
			.get("clientes").get(0));
		return cobro;
	}

	/** La pantalla de confirmacion de la aplicacion manual toma sistema y sociedad de la tarea pendiente del cobro */
	@Test
	public void confirmacionManualMuestraElSistemaYLaSociedadDeLaTarea() throws Exception {
		long idCobro = unico();
		// The operation id comes from a separate unico() call. Only the cobro id links the screen
		// to the task inserted below.
		guardarCobroBusqueda(idCobro, unico());
		jdbc.update("UPDATE SHV_COB_ED_COBRO SET MONEDA_OPERACION = 'PES' WHERE ID_COBRO = ?", idCobro);
		// The task is tied to the cobro's workflow and carries the sistema and sociedad values the
		// screen must show.
		jdbc.update("INSERT INTO SHV_WF_TAREA (ID_TAREA, ESTADO, ID_WORKFLOW, TIPO_TAREA, FECHA_CREACION, GESTIONA_SOBRE, SISTEMA, SOCIEDAD, USUARIO_CREACION)"
				+ " SELECT ?, 'PENDIENTE', ID_WORKFLOW, 'COB_CONF_APLIC_MANUAL', ?, 'COBRO', 'SAP', 'TELECOM', 'BATCH' FROM SHV_COB_ED_COBRO WHERE ID_COBRO = ?",
				unico(), new java.util.Date(), idCobro);
		mvc.perform(get("/cobro-confirmar-aplicacion-manual").session(sesion).param("idCobro", "" + idCobro))
			.andExpect(model().attribute("sistema", "SAP")).andExpect(model().attribute("sociedad", "TELECOM"));
	}

	/** El codigo de operacion externa de un cobro en dolares muestra su importe con el signo del dolar y lleva el id de su cobro */
	@Test
	@SuppressWarnings("unchecked")
	public void elCodigoDeOperacionExternaLlevaLaMonedaYElIdDeSuCobro() throws Exception {
		long idCobro = unico();
		guardarCobroBusqueda(idCobro, unico());
		// A dollar cobro with an external code of amount 100 must show "U$S100,00" and carry its
		// cobro id as text.
		jdbc.update("UPDATE SHV_COB_ED_COBRO SET MONEDA_OPERACION = 'DOL' WHERE ID_COBRO = ?", idCobro);
		jdbc.update("INSERT INTO SHV_COB_ED_COD_OPER_EXT (ID_COB_ED_CODIGO_OPERAC_EXTERN, ID_COBRO, CODIGO_OPERACION_EXTERNA, IMPORTE, SISTEMA)"
				+ " VALUES (SEQ_SHV_COB_ED_COD_OPER_EXT.NEXTVAL, ?, 'OP-1', 100, 'SAP')", idCobro);
		List<CodigoOperacionExternaDto> codigos = (List<CodigoOperacionExternaDto>) mvc.perform(get("/cobro-confirmar-aplicacion-manual").session(sesion)
				.param("idCobro", "" + idCobro)).andReturn().getModelAndView().getModel().get("listaCodigoOperacionesExterna");
		assertEquals("U$S100,00", codigos.get(0).getImporte());
		assertEquals(String.valueOf(idCobro), codigos.get(0).getIdCobro());
	}

	/**
	 * Posts to "/" + url with the shared session and parses the body as JSON. The HTTP status is
	 * not checked, so failures show up as missing or false fields.
	 */
	private JsonNode json(String url, String cuerpo) throws Exception {
		return new ObjectMapper().readTree(mvc.perform(post("/" + url).session(sesion).contentType(MediaType.APPLICATION_JSON).content(cuerpo))
			.andReturn().getResponse().getContentAsString());
	}

	/**
	 * Reads the cobro's state through its workflow. queryForObject needs exactly one row for the
	 * cobro.
	 */
	private String estado(long idCobro) {
		return jdbc.queryForObject("SELECT E.ESTADO FROM SHV_COB_ED_COBRO C JOIN SHV_WF_WORKFLOW_ESTADO E ON E.ID_WORKFLOW = C.ID_WORKFLOW"
				+ " WHERE C.ID_COBRO = ?", String.class, idCobro);
	}
}
