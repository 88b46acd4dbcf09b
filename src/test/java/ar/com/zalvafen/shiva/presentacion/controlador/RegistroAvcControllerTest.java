/*
 * Tests the AVC register screens through MockMvc on the session held by ControladorMvcTest,
 * writing each starting case straight into the tables with jdbc and reading the outcome back from
 * the model or from the tables. Each seeded register takes one value from unico() and uses it as
 * the id of its AVC file, as its own id and as the transfer reference. Its workflow comes from
 * guardarWorkflow in the state the case starts from. The annulment tests first open the register
 * to read its timeStamp, send that value back with the confirmation, and then check the workflow
 * state. The edit tests check that rejected input leaves the stored row as it was.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;

import java.util.Base64;
import java.util.Date;

import org.junit.Test;

/**
 * Registros AVC: la edicion abre la transferencia guardada con sus datos; el comprobante adjuntado se
 * guarda con su contenido; adjuntar un comprobante sin descripcion vuelve a la edicion con el error
 * del campo; la confirmacion de la edicion vuelve con el error de un CUIT invalido y guarda la de una transferencia sin
 * CUIT ni comprobantes; el pedido de anulacion abierto desde la bandeja se confirma y deja el registro anulado, tambien
 * el de un interdeposito, con la observacion del pedido a la vista.
 */
public class RegistroAvcControllerTest extends ControladorMvcTest {

	/**
	 * Seeds the file, the register and its transfer row, then opens the edit screen by
	 * idRegistroSelected. The transDto in the model joins data from two tables: the CUIT comes
	 * from the transfer row and the client code from the register row, so both are asserted.
	 */
	@Test
	public void edicionDevuelveLaTransferenciaGuardada() throws Exception {
		// One id keys all three inserts; the register points to its own file through
		// ID_ARCHIVO_AVC = id.
		long id = unico();
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO, ID_ACUERDO)"
				+ " VALUES (?, ?, ?, ?, 1)", id, new Date(), "AVC_" + id + ".txt", USUARIO);
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_ARCHIVO_AVC, ID_TIPO_VALOR,"
				+ " ID_WORKFLOW) VALUES (?, '1234567', 321, 1, ?, 8, ?)", id, id, guardarWorkflow("REGISTRO_AVC", "AVC_PENDIENTE"));
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_TRANSFERENCIA (ID_REGISTRO_AVC, CUIT, OBSERVACION, REFERENCIA, FECHA_INGRESO)"
				+ " VALUES (?, '20111111112', 'Transferencia de prueba', ?, ?)", id, id, new Date());

		// The model attribute is cast straight to TransferenciaDto, so a different object under
		// "transDto" fails here with a ClassCastException rather than at an assert.
		TransferenciaDto transferencia = (TransferenciaDto) mvc.perform(post("/conciliacion-editar-registro-avc-detalle").session(sesion)
				.param("idRegistroSelected", String.valueOf(id)))
			.andExpect(view().name("conciliacion/conciliacion-editar-registro-avc-detalle"))
			.andReturn().getModelAndView().getModel().get("transDto");
		assertEquals("20111111112", transferencia.getCuit());
		assertEquals("1234567", transferencia.getCodigoCliente());
	}

	/**
	 * The attached receipt travels inside the save request as indexed listaComprobantes[0] fields,
	 * with its content Base64-encoded the way the form resends it. The test then reads the stored
	 * bytes through the link table.
	 */
	@Test
	public void comprobanteAdjuntadoSeGuardaConSuContenido() throws Exception {
		long id = transferenciaPendiente();
		// The content includes 0 and 255, the two ends of the byte range, so a lossy text
		// conversion anywhere between the Base64 parameter and the stored column shows up as a
		// mismatch.
		byte[] contenido = {0, 1, 2, (byte) 255};

		// El comprobante adjuntado vuelve con el formulario (como lo reenvia la pantalla) al guardar
		mvc.perform(post("/conciliacion-aceptar-modificacion").session(sesion).param("idRegistro", String.valueOf(id)).param("operation", "4")
				.param("cuit", "20111111112").param("nuevaObservacion", "Con comprobante")
				.param("listaComprobantes[0].id", "0").param("listaComprobantes[0].descripcionArchivo", "Constancia")
				.param("listaComprobantes[0].nombreArchivo", "constancia.pdf")
				.param("listaComprobantes[0].documento", Base64.getEncoder().encodeToString(contenido)))
			.andExpect(view().name("template/actualizacion-exitosa"));
		// The join goes from the register's link row in SHV_AVC_REG_ADJUNTO to the document.
		// queryForObject requires exactly one row, so a missing or duplicated attachment also
		// fails the test.
		assertArrayEquals(contenido, jdbc.queryForObject("SELECT D.ARCHIVO_ADJUNTO FROM SHV_DOC_DOCUMENTO_ADJUNTO D JOIN SHV_AVC_REG_ADJUNTO A"
				+ " ON A.ID_ADJUNTO = D.ID_ADJUNTO WHERE A.ID_REGISTRO_AVC = ?", byte[].class, id));
	}

	/**
	 * Confirms twice against the same pending transfer. The first time a three-digit CUIT is
	 * rejected; the second time an empty CUIT with no receipts is accepted.
	 */
	@Test
	public void confirmacionValidaLaEdicionYLaGuarda() throws Exception {
		// The helper stores the CUIT 20111111112, which the rejected attempt must leave in place.
		long id = transferenciaPendiente();

		// Un CUIT invalido vuelve a la edicion con el error del campo y no se guarda
		mvc.perform(post("/procesar-confirmacion-conciliacion").session(sesion).param("idRegistro", String.valueOf(id)).param("operation", "4")
				.param("cuit", "123").param("nuevaObservacion", "Mal"))
			.andExpect(view().name("conciliacion/conciliacion-editar-registro-avc-detalle"))
			.andExpect(model().attributeHasFieldErrorCode("transDto", "cuit", "error.conciliacion.validacion.transferencia.cuit"));
		// Reading the stored CUIT after the error shows the invalid value "123" never reached the
		// table.
		assertEquals("20111111112", jdbc.queryForObject("SELECT CUIT FROM SHV_AVC_REG_AVC_TRANSFERENCIA WHERE ID_REGISTRO_AVC = ?", String.class, id));

		// Sin CUIT ni comprobantes se confirma y la edicion queda guardada
		mvc.perform(post("/procesar-confirmacion-conciliacion").session(sesion).param("idRegistro", String.valueOf(id)).param("operation", "4")
				.param("cuit", "").param("nuevaObservacion", "Sin CUIT"))
			.andExpect(view().name("template/actualizacion-exitosa"));
		// A successful save is read from OBSERVACION_EDITAR_CUIT, which holds the text sent as
		// nuevaObservacion.
		assertEquals("Sin CUIT", jdbc.queryForObject("SELECT OBSERVACION_EDITAR_CUIT FROM SHV_AVC_REG_AVC_TRANSFERENCIA WHERE ID_REGISTRO_AVC = ?",
				String.class, id));
	}

	/**
	 * No register id is sent at all: the empty receipt description alone is enough to return to
	 * the edit view, with the field error on comprobanteDescripcionVacioModif.
	 */
	@Test
	public void comprobanteSinDescripcionVuelveConError() throws Exception {
		mvc.perform(post("/procesar-alta-comprobante-conciliacion").session(sesion).param("operation", "5").param("descripcionComprobante", ""))
			.andExpect(view().name("conciliacion/conciliacion-editar-registro-avc-detalle"))
			.andExpect(model().attributeHasFieldErrorCode("transDto", "comprobanteDescripcionVacioModif", "error.obligatorio"));
	}

	/**
	 * The workflow starts already awaiting confirmation of the annulment, so the test covers only
	 * the confirmation step. It opens the register from the inbox to get its timeStamp, confirms,
	 * and expects AVC_ANULADO.
	 */
	@Test
	public void pedidoDeAnulacionConfirmadoAnulaElRegistro() throws Exception {
		long id = unico();
		long workflow = guardarWorkflow("REGISTRO_AVC", "AVC_PENDIENTE_CONFIRMAR_ANULACION");
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO, ID_ACUERDO)"
				+ " VALUES (?, ?, ?, ?, 1)", id, new Date(), "AVC_" + id + ".txt", USUARIO);
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_ARCHIVO_AVC, ID_TIPO_VALOR,"
				+ " ID_WORKFLOW) VALUES (?, '1234567', 321, 1, ?, 8, ?)", id, id, workflow);
		// Unlike the helper's transfer row, this one has no OBSERVACION column set; the
		// confirmation does not depend on it.
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_TRANSFERENCIA (ID_REGISTRO_AVC, CUIT, REFERENCIA, FECHA_INGRESO) VALUES (?, '20111111112', ?, ?)",
				id, id, new Date());

		RegistroAVCDto registro = (RegistroAVCDto) mvc.perform(post("/conciliacion-anular-registro-avc").session(sesion)
				.param("idRegistroBandeja", String.valueOf(id)))
			.andExpect(view().name("conciliacion/conciliacion-confirmar-anulacion-registro-avc"))
			.andReturn().getModelAndView().getModel().get("registroDto");
		// The timeStamp read from registroDto must be the one sent back; the value from the screen
		// is passed through as-is.
		mvc.perform(post("/conciliacion-confirmar-pedido-anulacion-transferencia").session(sesion).param("idRegistro", String.valueOf(id))
				.param("timeStamp", registro.getTimeStamp()).param("operation", "7").param("observacionConfirmarAnulacion", "Confirmada"))
			.andExpect(view().name("template/actualizacion-exitosa"));
		assertEquals("AVC_ANULADO", jdbc.queryForObject("SELECT ESTADO FROM SHV_WF_WORKFLOW_ESTADO WHERE ID_WORKFLOW = ?", String.class, workflow));
	}

	/**
	 * Covers the whole annulment of an interdeposit register. The request through
	 * /anular-registros-avc with the observation "Duplicado" comes first, then the register is
	 * opened from the inbox, where that observation must show, and finally the confirmation
	 * through the interdeposit URL.
	 */
	@Test
	public void anulacionDeInterdepositoSePideYSeConfirma() throws Exception {
		long id = unico();
		long workflow = guardarWorkflow("REGISTRO_AVC", "AVC_PENDIENTE");
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO, ID_ACUERDO)"
				+ " VALUES (?, ?, ?, ?, 1)", id, new Date(), "AVC_" + id + ".txt", USUARIO);
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_ARCHIVO_AVC, ID_TIPO_VALOR,"
				+ " ID_WORKFLOW) VALUES (?, '1234567', 700, 1, ?, 9, ?)", id, id, workflow);
		// The register gets an interdeposit row instead of a transfer row, which is why it is
		// confirmed through the interdeposit URL below.
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_INTERDEPOSITO (ID_REGISTRO_AVC, CODIGO_INTERDEPOSITO, CODIGO_ORGANISMO, FECHA_INGRESO)"
				+ " VALUES (?, 4455, 'ORG1', ?)", id, new Date());

		// The register id goes in registrosAVCAAnularSelected, the same field a multi-selection
		// uses, here carrying a single id.
		mvc.perform(post("/anular-registros-avc").session(sesion).param("operation", "6")
				.param("registrosAVCAAnularSelected", String.valueOf(id)).param("observacionAnulacion", "Duplicado"))
			.andExpect(view().name("conciliacion/conciliacion-actualizacion-exitosa"));
		RegistroAVCDto registro = (RegistroAVCDto) mvc.perform(post("/conciliacion-anular-registro-avc").session(sesion)
				.param("idRegistroBandeja", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("registroDto");
		// Reading the observation back through registroDto shows the request step stored it where
		// the confirmation screen reads it.
		assertEquals("Duplicado", registro.getObservacionAnulacion());
		mvc.perform(post("/conciliacion-confirmar-pedido-anulacion-interdeposito").session(sesion).param("idRegistro", String.valueOf(id))
				.param("timeStamp", registro.getTimeStamp()).param("operation", "7").param("observacionConfirmarAnulacion", "Confirmada"))
			.andExpect(view().name("template/actualizacion-exitosa"));
		assertEquals("AVC_ANULADO", jdbc.queryForObject("SELECT ESTADO FROM SHV_WF_WORKFLOW_ESTADO WHERE ID_WORKFLOW = ?", String.class, workflow));
	}

	/** Registro AVC pendiente de una transferencia con CUIT, en su archivo. */
	private long transferenciaPendiente() {
		// Same seeding as the edit test minus the transfer's OBSERVACION, in state AVC_PENDIENTE;
		// the returned id keys the file, the register and the transfer row.
		long id = unico();
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO, ID_ACUERDO)"
				+ " VALUES (?, ?, ?, ?, 1)", id, new Date(), "AVC_" + id + ".txt", USUARIO);
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_ARCHIVO_AVC, ID_TIPO_VALOR,"
				+ " ID_WORKFLOW) VALUES (?, '1234567', 321, 1, ?, 8, ?)", id, id, guardarWorkflow("REGISTRO_AVC", "AVC_PENDIENTE"));
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_TRANSFERENCIA (ID_REGISTRO_AVC, CUIT, REFERENCIA, FECHA_INGRESO) VALUES (?, '20111111112', ?, ?)",
				id, id, new Date());
		return id;
	}
}
