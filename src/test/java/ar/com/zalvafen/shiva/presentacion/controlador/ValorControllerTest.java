/*
 * Tests the value (valor) screens through MockMvc, with data reaching them two ways: rows inserted
 * with jdbc, or the JSON creation request built by alta, which reads the new ids back by their
 * unique observation. Searches are a two-step flow in one session: a POST to /buscar-valores with
 * the filters, then a parameterless GET to /jsonBuscarValores whose aaData rows, or the export and
 * printouts requested later, reflect that search. Edits go through modificacion, which first opens
 * the value to copy its stored fields and timeStamp into a multipart request. Receipts are resent
 * as indexed listaComprobantes fields built by comprobantes from the DTO the previous screen
 * returned.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ComprobanteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

/**
 * Valores: la busqueda por referencia devuelve el valor guardado, la busqueda por numero de boleta solo
 * el valor de esa boleta y la de fechas e importes solo los valores del rango, con analista, boleta y banco; el rechazo de un aviso de pago sin empresa vuelve a la confirmacion con el
 * error del campo y el alta sin origen se rechaza sin guardar el valor. Constancia de dos valores, modificacion de importe y observaciones, referencia no
 * numerica, comprobante del alta abierto desde el historial, boletas impresas en un PDF, exportacion
 * de la busqueda y consulta del cliente en el alta, con sus cheques rechazados a reemplazar. Comprobantes agregados en la confirmacion del aviso
 * de pago y en la modificacion guardados con el valor; autorizacion abierta desde la bandeja con el valor de su tarea.
 * En la modificacion: comprobantes guardados y nuevos abiertos, comprobante eliminado borrado y guardar sin cambios.
 */
public class ValorControllerTest extends ControladorMvcTest {

	/**
	 * Inserts one value with a unique reference, searches by that reference, and expects exactly
	 * that id among the JSON rows.
	 */
	@Test
	public void busquedaDevuelveElValorGuardado() throws Exception {
		long id = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
		String referencia = "REF" + unico();
		jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA,"
				+ " ID_CLIENTE_LEGADO, IMPORTE, SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR, REFERENCIA_VALOR) VALUES (?, ?, ?, 4, ?, ?, 1234567, 500, 500, ?, ?, ?)",
				id, EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_DISPONIBLE"), USUARIO, new Date(), new Date(), referencia);

		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA)
				.param("segmento", SEGMENTO).param("referenciaDelValorFiltro", referencia))
			.andExpect(view().name("valor/valores-busqueda"));
		// The GET carries no filters, so the rows it returns can only come from the preceding POST
		// in the same session.
		String json = mvc.perform(get("/jsonBuscarValores").session(sesion)).andReturn().getResponse().getContentAsString();
		JsonNode valores = new ObjectMapper().readTree(json).get("aaData");
		// The whole JSON is the failure message, so a wrong count shows what the search returned.
		assertEquals(json, 1, valores.size());
		assertEquals(String.valueOf(id), valores.get(0).get("idValor").asText());
	}

	/**
	 * Two values get consecutive slip numbers, boleta and boleta + 1. Filtering by boleta must
	 * return only the first, so a value whose number merely follows or contains the filter is not
	 * listed.
	 */
	@Test
	public void busquedaPorNumeroDeBoletaDevuelveSoloSuValor() throws Exception {
		long boleta = unico();
		long[] ids = new long[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
			jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA,"
					+ " ID_CLIENTE_LEGADO, IMPORTE, SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR) VALUES (?, ?, ?, 7, ?, ?, 1234567, 500, 500, ?, ?)",
					ids[i], EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_DISPONIBLE"), USUARIO, new Date(), new Date());
			// Each value's slip number lives in the cash table, one row per value, keyed by
			// ID_VALOR.
			jdbc.update("INSERT INTO SHV_VAL_VALOR_EFECTIVO (ID_VALOR, NUMERO_BOLETA) VALUES (?, ?)", ids[i], boleta + i);
		}

		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA)
				.param("segmento", SEGMENTO).param("nroBoletaFiltro", String.valueOf(boleta)))
			.andExpect(view().name("valor/valores-busqueda"));
		String json = mvc.perform(get("/jsonBuscarValores").session(sesion)).andReturn().getResponse().getContentAsString();
		JsonNode valores = new ObjectMapper().readTree(json).get("aaData");
		assertEquals(json, 1, valores.size());
		assertEquals(String.valueOf(ids[0]), valores.get(0).get("idValor").asText());
	}

	/**
	 * Three values of one client test the date and amount filters together. The filters are dates
	 * 01/02/2020 to 15/02/2020 and amounts 50,00 to 500,00. The first value (01/02/2020, 100) is
	 * inside both, and the lower date bound equals its date, so the bound is inclusive. The second
	 * (01/03/2020, 100) falls after the dates. The third (10/02/2020, 900) is above the amounts.
	 * So only ids[0] remains.
	 */
	@Test
	public void busquedaAplicaFechasEImportesYCompletaLaFila() throws Exception {
		long cliente = unico();
		long boleta = unico();
		Object[][] valores = { { "01/02/2020", 100 }, { "01/03/2020", 100 }, { "10/02/2020", 900 } };
		long[] ids = new long[valores.length];
		for (int i = 0; i < valores.length; i++) {
			ids[i] = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
			// FECHA_VALOR is set from the text date with TO_DATE in DD/MM/YYYY, the same format
			// the search filters use; the amount fills both IMPORTE and SALDO_DISPONIBLE.
			jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA, NOMBRE_APELLIDO_ANALISTA,"
					+ " ID_CLIENTE_LEGADO, IMPORTE, SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR, ID_ACUERDO) VALUES (?, ?, ?, 7, ?, ?, 'Ana Analista', ?, ?, ?, ?,"
					+ " TO_DATE(?, 'DD/MM/YYYY'), 1)", ids[i], EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_DISPONIBLE"), USUARIO, cliente,
					valores[i][1], valores[i][1], new Date(), valores[i][0]);
			jdbc.update("INSERT INTO SHV_VAL_VALOR_EFECTIVO (ID_VALOR, NUMERO_BOLETA) VALUES (?, ?)", ids[i], boleta + i);
		}

		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA).param("segmento", SEGMENTO)
				.param("codCliente", String.valueOf(cliente)).param("fechaDesde", "01/02/2020").param("fechaHasta", "15/02/2020")
				.param("importeDesde", "50,00").param("importeHasta", "500,00"))
			.andExpect(view().name("valor/valores-busqueda"));
		String json = mvc.perform(get("/jsonBuscarValores").session(sesion)).andReturn().getResponse().getContentAsString();
		JsonNode filas = new ObjectMapper().readTree(json).get("aaData");
		assertEquals(json, 1, filas.size());
		assertEquals(String.valueOf(ids[0]), filas.get(0).get("idValor").asText());
		// Besides the id, the row must carry the analyst name, the first slip number and the bank
		// name, filled in from other tables or parameters.
		assertEquals("Ana Analista", filas.get(0).get("nombreAnalista").asText());
		assertEquals(String.valueOf(boleta), filas.get(0).get("nroBoleta").asText());
		assertEquals("BANCO DE GALICIA", filas.get(0).get("bancoDeposito").asText());
	}

	/**
	 * Alta por su pantalla (JSON de valor-alta.jspf) de valores del tipo dado del cliente 7005 con las
	 * observaciones dadas; el primero con el comprobante si se da. Devuelve los ids.
	 */
	private long[] alta(String url, String tipo, String observaciones, byte[] comprobante, int cantidad) throws Exception {
		// With no receipt, every value goes out with an empty list. With one, the file is uploaded
		// first and only its returned idComprobante is referenced in the first value's list.
		String adjuntos = "[]";
		if (comprobante != null) {
			String r = mvc.perform(multipart("/valor/adjuntarComprobante").file(new MockMultipartFile("archivo", "c.pdf", "application/pdf", comprobante))
					.param("descripcion", "Comprobante").session(sesion)).andReturn().getResponse().getContentAsString();
			adjuntos = "[{\"idComprobante\":" + new ObjectMapper().readTree(r).get("idComprobante").asText()
					+ ",\"descripcionArchivo\":\"Comprobante\",\"nombreArchivo\":\"c.pdf\"}]";
		}
		StringBuilder valores = new StringBuilder();
		// Each reference is unico() followed by the loop index as text: for example, unico() = 42
		// gives "420" and "421" for two values.
		for (int i = 0; i < cantidad; i++) {
			valores.append(i > 0 ? "," : "").append("{\"idAnalista\":\"" + USUARIO + "\",\"nombreAnalista\":\"Ana Analista\",\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO
					+ "\",\"codCliente\":\"7005\",\"idTipoValor\":\"" + tipo + "\",\"idMotivo\":\"3\",\"importe\":\"100,00\",\"idOrigen\":\"2\","
					+ "\"numeroReferencia\":\"" + unico() + i + "\",\"fechaTransferencia\":\"01/12/2024\",\"observaciones\":\"" + observaciones
					+ "\",\"razonSocialClientePerfil\":\"ACME SA\",\"listaComprobantes\":" + (i == 0 ? adjuntos : "[]") + "}");
		}
		String r = mvc.perform(post(url).session(sesion).contentType(MediaType.APPLICATION_JSON).content("{\"listaValoresDto\":[" + valores + "]}"))
			.andReturn().getResponse().getContentAsString();
		// The endpoint answers JSON with a success flag; the raw answer is the failure message.
		assertTrue(r, new ObjectMapper().readTree(r).get("success").asBoolean());
		// Ids are found by OBSERVACIONES and sorted by ID_VALOR, so callers must pass an
		// observation no other value has; each caller appends unico() for that reason.
		return jdbc.queryForList("SELECT ID_VALOR FROM SHV_VAL_VALOR WHERE OBSERVACIONES = ? ORDER BY ID_VALOR", Long.class, observaciones)
			.stream().mapToLong(Long::longValue).toArray();
	}

	/**
	 * Creates payment notices through alta with value type "8", on /valor/crear-aviso-de-pago.
	 */
	private long[] transferencias(String observaciones, byte[] comprobante, int cantidad) throws Exception {
		return alta("/valor/crear-aviso-de-pago", "8", observaciones, comprobante, cantidad);
	}

	/**
	 * Lo que envia valores-modificacion.jsp (multipart) a la url dada para el valor abierto desde la busqueda, con el importe,
	 * observaciones y referencia dados
	 */
	private MockMultipartHttpServletRequestBuilder modificacion(String url, long id, String importe, String observaciones, String referencia) throws Exception {
		// Opening the value through the same URL the search uses provides the stored fields, the
		// state and the timeStamp, which the request below must echo back.
		ValorDto v = (ValorDto) mvc.perform(post("/procesar-valores-modificacion").session(sesion).param("idValor", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("valorDto");
		MockMultipartHttpServletRequestBuilder pedido = multipart(url);
		pedido.session(sesion).param("idValor", String.valueOf(id)).param("timeStamp", v.getTimeStamp())
			.param("operation", "2").param("estadoValor", v.getEstadoValor()).param("idEstadoValor", v.getIdEstadoValor())
			.param("idTipoValor", v.getIdTipoValor()).param("idAnalista", USUARIO).param("codCliente", v.getCodCliente())
			.param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO).param("idMotivo", v.getIdMotivo()).param("idOrigen", v.getIdOrigen())
			.param("fechaTransferencia", v.getFechaTransferencia()).param("importe", importe).param("observaciones", observaciones)
			.param("numeroReferencia", referencia == null ? v.getNumeroReferencia() : referencia);
		return pedido;
	}

	/**
	 * Shortcut to save the change on /procesar-modificacion-valor.
	 */
	private MockMultipartHttpServletRequestBuilder modificacion(long id, String importe, String observaciones, String referencia) throws Exception {
		return modificacion("/procesar-modificacion-valor", id, importe, observaciones, referencia);
	}

	/** Los comprobantes de la pantalla, como los reenvia comprobantes.jspf */
	private static MockHttpServletRequestBuilder comprobantes(MockHttpServletRequestBuilder pedido, ValorDto v) {
		// Fields are indexed by position, so the i-th DTO receipt becomes listaComprobantes[i]. A
		// receipt without idComprobante sends an empty string through Objects.toString rather than
		// the text "null".
		for (int i = 0; i < v.getListaComprobantes().size(); i++) {
			ComprobanteDto c = v.getListaComprobantes().get(i);
			pedido.param("listaComprobantes[" + i + "].idComprobante", Objects.toString(c.getIdComprobante(), "")).param("listaComprobantes[" + i + "].id", String.valueOf(c.getId()))
				.param("listaComprobantes[" + i + "].descripcionArchivo", c.getDescripcionArchivo()).param("listaComprobantes[" + i + "].nombreArchivo", c.getNombreArchivo());
		}
		return pedido;
	}

	/** Agrega un comprobante con el contenido dado en la pantalla (url de alta del comprobante) y guarda el valor (url de guardado); devuelve lo guardado */
	private byte[] comprobanteGuardado(String urlAlta, String urlGuardar, String vista, byte[] contenido) throws Exception {
		// Starts from a new payment notice with no receipt. It adds one through urlAlta, takes the
		// returned valorDto that now lists it, resends that list to urlGuardar expecting the given
		// view, and reads the single stored attachment.
		String marca = "comprobante " + unico();
		long id = transferencias(marca, null, 1)[0];
		ValorDto v = (ValorDto) mvc.perform(modificacion(urlAlta, id, "100,00", marca, null).file(new MockMultipartFile("fileComprobanteModificacion", "m.txt", "text/plain", contenido))
				.param("descripcionComprobante", "Nota")).andReturn().getModelAndView().getModel().get("valorDto");
		// The add step does not save by itself; the receipt reaches the tables only because the
		// saving request carries the list from v.
		mvc.perform(comprobantes(modificacion(urlGuardar, id, "100,00", marca, null), v)).andExpect(view().name(vista));
		return jdbc.queryForObject("SELECT D.ARCHIVO_ADJUNTO FROM SHV_VAL_VALOR_ADJUNTO A JOIN SHV_DOC_DOCUMENTO_ADJUNTO D ON D.ID_ADJUNTO = A.ID_ADJUNTO"
				+ " WHERE A.ID_VALOR = ?", byte[].class, id);
	}

	/**
	 * Two notices of 100,00 each are printed as one proof of payment. The first page must name the
	 * client and show the total $200,00, so both values are on it.
	 */
	@Test
	public void constanciaDeDosValoresEsUnPdfConAmbos() throws Exception {
		long[] ids = transferencias("constancia " + unico(), null, 2);
		// The search runs first in the same session, with no filters beyond company and segment,
		// before the ids are selected for printing.
		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA).param("segmento", SEGMENTO));
		mvc.perform(post("/busqueda-Imprimir-constancia").session(sesion).param("valoresSelected", ids[0] + "," + ids[1]))
			.andExpect(model().attribute("imprimible", true));
		byte[] pdf = mvc.perform(get("/abrir-pdf").session(sesion)).andReturn().getResponse().getContentAsByteArray();
		String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf), 1);
		assertTrue(texto, texto.contains("ACME SA") && texto.contains("$200,00"));
	}

	/**
	 * Changes the amount from 100,00 to $150,00 and appends " nueva" to the observation; both are
	 * read back from the row.
	 */
	@Test
	public void modificacionGuardaImporteYObservaciones() throws Exception {
		String marca = "modificar " + unico();
		long id = transferencias(marca, null, 1)[0];
		mvc.perform(modificacion(id, "$150,00", marca + " nueva", null)).andExpect(view().name("valor/valores-actualizacion-exitosa"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT IMPORTE, OBSERVACIONES FROM SHV_VAL_VALOR WHERE ID_VALOR = ?", id);
		// compareTo ignores scale, so a stored 150, 150.0 or 150.00 all pass, whereas equals would
		// reject them.
		assertEquals(0, new BigDecimal("150").compareTo(new BigDecimal(fila.get("IMPORTE").toString())));
		assertEquals(marca + " nueva", fila.get("OBSERVACIONES"));
	}

	/**
	 * The reference "40A1" is rejected with the error.numerico field error, and the view stays on
	 * the edit screen.
	 */
	@Test
	public void referenciaNoNumericaVuelveConElErrorDelCampo() throws Exception {
		long id = transferencias("referencia " + unico(), null, 1)[0];
		mvc.perform(modificacion(id, "$100,00", "referencia", "40A1"))
			.andExpect(view().name("valor/valores-modificacion"))
			.andExpect(model().attributeHasFieldErrorCode("valorDto", "numeroReferencia", "error.numerico"));
	}

	/**
	 * The receipt uploaded with the notice is opened from the history by index 0. The bytes served
	 * by /abrir-documento-plano must be the ones uploaded.
	 */
	@Test
	public void comprobanteDelAltaSeAbreDesdeElHistorial() throws Exception {
		byte[] contenido = ("comprobante " + unico()).getBytes();
		long id = transferencias("adjunto " + unico(), contenido, 1)[0];
		mvc.perform(post("/procesar-abrir-comprobante-historial").session(sesion).param("idValor", String.valueOf(id)).param("idComprobanteSelected", "0"))
			.andExpect(model().attribute("imprimibleArchivo", true));
		assertArrayEquals(contenido, mvc.perform(get("/abrir-documento-plano").session(sesion)).andReturn().getResponse().getContentAsByteArray());
	}

	/**
	 * Receipt added on the payment-notice confirmation screen, saved through the confirmation URL.
	 */
	@Test
	public void comprobanteDeLaConfirmacionDelAvisoSeGuardaConElValor() throws Exception {
		byte[] contenido = ("confirmacion " + unico()).getBytes();
		assertArrayEquals(contenido, comprobanteGuardado("/procesar-alta-comprobante-aviso-pago", "/procesar-confirmacion-aviso-pago", "template/actualizacion-exitosa", contenido));
	}

	/**
	 * Receipt added on the edit screen, saved through the edit URL.
	 */
	@Test
	public void comprobanteDeLaModificacionSeGuardaConElValor() throws Exception {
		byte[] contenido = ("modificacion " + unico()).getBytes();
		assertArrayEquals(contenido, comprobanteGuardado("/procesar-alta-comprobante-modificacion", "/procesar-modificacion-valor", "valor/valores-actualizacion-exitosa", contenido));
	}

	/**
	 * The notice starts with one stored receipt; a second one is added while resending the stored
	 * list, so the returned DTO holds both. Index 0 then opens the stored receipt and index 1 the
	 * new one, each checked against /abrir-documento.
	 */
	@Test
	public void comprobantesGuardadoYNuevoSeAbrenDesdeLaModificacion() throws Exception {
		byte[] guardado = ("guardado " + unico()).getBytes();
		byte[] nuevo = ("nuevo " + unico()).getBytes();
		String marca = "abrir " + unico();
		long id = transferencias(marca, guardado, 1)[0];
		ValorDto v = (ValorDto) mvc.perform(comprobantes(modificacion("/procesar-alta-comprobante-modificacion", id, "100,00", marca, null)
				.file(new MockMultipartFile("fileComprobanteModificacion", "n.txt", "text/plain", nuevo)).param("descripcionComprobante", "Nota"), valorModificacion(id)))
			.andReturn().getModelAndView().getModel().get("valorDto");
		for (int i = 0; i < 2; i++) {
			mvc.perform(comprobantes(modificacion("/procesar-abrir-comprobante-modificacion", id, "100,00", marca, null), v).param("idComprobanteSelected", String.valueOf(i)))
				.andExpect(model().attribute("imprimibleArchivo", true));
			assertArrayEquals(i == 0 ? guardado : nuevo, mvc.perform(get("/abrir-documento").session(sesion)).andReturn().getResponse().getContentAsByteArray());
		}
	}

	/**
	 * A notice created with the receipt c.pdf is saved through modificacion, which sends no
	 * listaComprobantes. Both the value link and the document row must then be gone, and the
	 * workflow's DATOS_MODIFICADOS must record the removed file by name.
	 */
	@Test
	public void comprobanteEliminadoEnLaModificacionSeBorraDelValorYDelHistorial() throws Exception {
		String marca = "eliminar " + unico();
		long id = transferencias(marca, "c".getBytes(), 1)[0];
		// The attachment id is read before saving, because after the save the link row that holds
		// it no longer exists.
		long adjunto = jdbc.queryForObject("SELECT ID_ADJUNTO FROM SHV_VAL_VALOR_ADJUNTO WHERE ID_VALOR = ?", Long.class, id);
		// Guardar despues de "Eliminar": la pantalla ya no envia el comprobante
		mvc.perform(modificacion(id, "100,00", marca, null)).andExpect(view().name("valor/valores-actualizacion-exitosa"));
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM SHV_VAL_VALOR_ADJUNTO WHERE ID_VALOR = ?", Integer.class, id));
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM SHV_DOC_DOCUMENTO_ADJUNTO WHERE ID_ADJUNTO = ?", Integer.class, adjunto));
		String datos = jdbc.queryForObject("SELECT E.DATOS_MODIFICADOS FROM SHV_WF_WORKFLOW_ESTADO E JOIN SHV_VAL_VALOR V ON V.ID_WORKFLOW = E.ID_WORKFLOW WHERE V.ID_VALOR = ?", String.class, id);
		assertTrue(datos, datos.contains("Comprobantes eliminados: c.pdf"));
	}

	/**
	 * Saves the same amount 100,00 and observation the notice was created with. Nothing changed,
	 * so the view stays on the edit screen and the DTO raises isErrorNingunaModificacion.
	 */
	@Test
	public void guardarSinCambiosVuelveConNingunaModificacion() throws Exception {
		String marca = "sin cambios " + unico();
		long id = transferencias(marca, null, 1)[0];
		ValorDto v = (ValorDto) mvc.perform(modificacion(id, "100,00", marca, null)).andExpect(view().name("valor/valores-modificacion"))
			.andReturn().getModelAndView().getModel().get("valorDto");
		assertTrue(v.isErrorNingunaModificacion());
	}

	/**
	 * Opens the value as the search does and returns its valorDto, with the stored receipts the
	 * modification tests resend.
	 */
	private ValorDto valorModificacion(long id) throws Exception {
		return (ValorDto) mvc.perform(post("/procesar-valores-modificacion").session(sesion).param("idValor", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("valorDto");
	}

	/**
	 * Two values wait for authorization in the same state. Opening the authorization from the
	 * inbox with ids[1] must list only that one, not every pending value.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void autorizacionDesdeLaBandejaListaSoloElValorDeLaTarea() throws Exception {
		long[] ids = new long[2];
		for (int i = 0; i < 2; i++) {
			ids[i] = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
			jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA, ID_CLIENTE_LEGADO, IMPORTE,"
					+ " SALDO_DISPONIBLE, FECHA_ALTA) VALUES (?, ?, ?, 4, ?, ?, 7005, 300, 300, ?)", ids[i], EMPRESA, SEGMENTO,
					guardarWorkflow("VALOR", "VAL_BOLETA_PENDIENTE_AUTORIZAR"), USUARIO, new Date());
		}
		List<ValorDto> lista = (List<ValorDto>) mvc.perform(get("/valores-autorizacion").session(sesion).param("pantallaDestino", "bandeja")
				.param("idValorBandeja", String.valueOf(ids[1]))).andReturn().getModelAndView().getModel().get("listaValoresDto");
		assertEquals(1, lista.size());
		assertEquals(ids[1], lista.get(0).getIdValor().longValue());
	}

	/**
	 * Two values created through /valor/crear-boleta-con-valor with type "4" are printed together
	 * and must give one PDF of two pages.
	 */
	@Test
	public void imprimirDosBoletasDaUnSoloPdfConAmbas() throws Exception {
		long[] ids = alta("/valor/crear-boleta-con-valor", "4", "imprimir " + unico(), null, 2);
		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA).param("segmento", SEGMENTO));
		mvc.perform(post("/busqueda-Imprimirbd").session(sesion).param("valoresSelected", ids[0] + "," + ids[1]))
			.andExpect(model().attribute("imprimible", true));
		byte[] pdf = mvc.perform(get("/abrir-pdf").session(sesion)).andReturn().getResponse().getContentAsByteArray();
		assertEquals(2, new PdfReader(pdf).getNumberOfPages());
	}

	/**
	 * Search by the new value's id, then the JSON step, then the export, in that order. The
	 * sheet's row at index 1 must carry the id in column 0 and the analyst name in column 8.
	 */
	@Test
	public void exportacionTieneLasFilasDeLaBusqueda() throws Exception {
		long id = transferencias("exportar " + unico(), null, 1)[0];
		mvc.perform(post("/buscar-valores").session(sesion).param("empresa", EMPRESA).param("segmento", SEGMENTO).param("idValorFiltro", String.valueOf(id)));
		mvc.perform(get("/jsonBuscarValores").session(sesion));
		byte[] xls = mvc.perform(get("/exportandoBusquedaValores").session(sesion)).andReturn().getResponse().getContentAsByteArray();
		HSSFSheet hoja = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		assertEquals(String.valueOf(id), hoja.getRow(1).getCell(0).getStringCellValue());
		assertEquals("Ana Analista", hoja.getRow(1).getCell(8).getStringCellValue());
	}

	/**
	 * The client lookup for 7005 must answer with the business name the creation helper also uses.
	 */
	@Test
	public void consultaDelClienteEnElAltaDevuelveSusDatos() throws Exception {
		String respuesta = mvc.perform(post("/consultarClienteSiebelValor").session(sesion).param("codCliente", "7005"))
			.andReturn().getResponse().getContentAsString();
		assertTrue(respuesta, respuesta.contains("ACME SA"));
	}

	/**
	 * A suspended cheque value of client 7005 with suspension reason '2' must appear in the lookup
	 * answer as its id and cheque number separated by ';', after a '|'.
	 */
	@Test
	public void consultaDelClienteEnElAltaDevuelveSusChequesAReemplazar() throws Exception {
		long id = jdbc.queryForObject("SELECT SEQ_SHV_VAL_VALOR.NEXTVAL FROM DUAL", Long.class);
		long numero = unico();
		// The MERGE with KEY inserts or updates the reason by its id, so running the test again
		// does not fail on a duplicate key.
		jdbc.update("MERGE INTO SHV_PARAM_MOTIVO_SUSPENSION (ID_MOTIVO_SUSPENSION, DESCRIPCION) KEY (ID_MOTIVO_SUSPENSION) VALUES ('2', 'Cheque rechazado')");
		jdbc.update("INSERT INTO SHV_VAL_VALOR (ID_VALOR, ID_EMPRESA, ID_SEGMENTO, ID_TIPO_VALOR, ID_WORKFLOW, ID_ANALISTA, ID_CLIENTE_LEGADO, IMPORTE,"
				+ " SALDO_DISPONIBLE, FECHA_ALTA, FECHA_VALOR, ID_MOTIVO_SUSPENSION) VALUES (?, ?, ?, 2, ?, ?, 7005, 500, 500, ?, ?, '2')",
				id, EMPRESA, SEGMENTO, guardarWorkflow("VALOR", "VAL_SUSPENDIDO"), USUARIO, new Date(), new Date());
		jdbc.update("INSERT INTO SHV_VAL_VALOR_CHEQUE (ID_VALOR, NUMERO_CHEQUE) VALUES (?, ?)", id, numero);

		String respuesta = mvc.perform(post("/consultarClienteSiebelValor").session(sesion).param("codCliente", "7005"))
			.andReturn().getResponse().getContentAsString();
		assertTrue(respuesta, respuesta.contains("ACME SA") && respuesta.contains("|") && respuesta.contains(id + ";" + numero + ";"));
	}

	/**
	 * The same JSON as alta but with idOrigen "". The failure escapes the controller wrapped in
	 * NestedServletException, whose cause carries the expected message. The count by the unique
	 * observation then shows no row was written.
	 */
	@Test
	public void altaSinOrigenSeRechazaYNoGuardaElValor() throws Exception {
		String marca = "sin origen " + unico();
		String valor = "{\"idAnalista\":\"" + USUARIO + "\",\"idEmpresa\":\"" + EMPRESA + "\",\"idSegmento\":\"" + SEGMENTO + "\",\"codCliente\":\"7005\","
				+ "\"idTipoValor\":\"8\",\"idMotivo\":\"3\",\"importe\":\"100,00\",\"idOrigen\":\"\",\"numeroReferencia\":\"" + unico() + "\",\"fechaTransferencia\":\"01/12/2024\","
				+ "\"observaciones\":\"" + marca + "\",\"listaComprobantes\":[]}";
		try {
			mvc.perform(post("/valor/crear-aviso-de-pago").session(sesion).contentType(MediaType.APPLICATION_JSON).content("{\"listaValoresDto\":[" + valor + "]}"));
			// Reached only if the request returns normally, which the test treats as a failure.
			fail("un valor sin origen no se da de alta");
		} catch (NestedServletException e) {
			assertEquals("Error no se estan validado bien los datos o no se estan mapeado", e.getCause().getMessage());
		}
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM SHV_VAL_VALOR WHERE OBSERVACIONES = ?", Integer.class, marca));
	}

	/**
	 * No idEmpresa is sent at all, and the rejection returns to the notice confirmation view with
	 * error.obligatorio on that field.
	 */
	@Test
	public void rechazoDeAvisoSinEmpresaVuelveConError() throws Exception {
		mvc.perform(post("/procesar-rechazo-aviso-pago").session(sesion).param("idSegmento", SEGMENTO).param("importe", "10,00"))
			.andExpect(view().name("valor/valores-confimacion-aviso-pago"))
			.andExpect(model().attributeHasFieldErrorCode("valorDto", "idEmpresa", "error.obligatorio"));
	}
}
