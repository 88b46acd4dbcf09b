/*
 * Integration tests drive the conciliation screens through MockMvc with the inherited session,
 * then check the returned view and model and read the database back. Each test seeds its own rows
 * with the inherited JdbcTemplate and keys them with the value from unico(), so the rows of one
 * test do not collide with another's. Workflows made by guardarWorkflow give each AVC record or
 * deposit slip a state, and estado reads that state after the request. The helpers
 * guardarTransferencia and altaDeValor set up and submit a value creation, and the last two tests
 * share them.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.negocio.dto.RegistroAVCDto;
import ar.com.zalvafen.shiva.negocio.dto.TransferenciaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Conciliacion: la busqueda de archivos AVC por fecha de procesamiento devuelve el archivo guardado
 * y rechaza un rango invertido; la busqueda de registros sin conciliar (vista
 * SHV_SOP_REG_AVC_SIN_CONCILIAR) encuentra la transferencia pendiente y su anulacion la deja por
 * confirmar; confirmar una conciliacion sugerida concilia registro y boleta; el alta de valor desde
 * un registro AVC sin cliente vuelve con el error del campo; el alta de valor desde una transferencia
 * parte de los datos del registro (su acuerdo) y rechazarla vuelve el registro con una tarea.
 */
public class ConciliacionControllerTest extends ControladorMvcTest {

	@Test
	@SuppressWarnings("unchecked")
	public void busquedaDeArchivosDevuelveElArchivoGuardado() throws Exception {
		long id = unico();
		Calendar fecha = Calendar.getInstance();
		// Moves the date back 1000 to 5999 days depending on the id: for id 12345, 12345 % 5000 =
		// 2345, so the shift is -3345 days.
		fecha.add(Calendar.DATE, -(int) (id % 5000) - 1000);
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO) VALUES (?, ?, ?, ?)",
				id, fecha.getTime(), "AVC_" + id + ".txt", USUARIO);
		// Uses the same day as both bounds, so the search covers one processing day in the
		// dd/MM/yyyy form the form binds.
		String dia = new SimpleDateFormat("dd/MM/yyyy").format(fecha.getTime());

		// The model attribute comes back untyped, so the cast is unchecked, which is why the
		// method suppresses that warning.
		Collection<DTO> archivos = (Collection<DTO>) mvc.perform(post("/conciliacion-archivos-busqueda").session(sesion)
				.param("fechaDesde", dia).param("fechaHasta", dia))
			.andExpect(view().name("conciliacion/conciliacion-resultado-conciliacion"))
			.andReturn().getModelAndView().getModel().get("listaArchivos");
		boolean encontrado = false;
		for (DTO archivo : archivos) {
			// Compares through toString so it works whatever numeric type getId returns; |= keeps
			// the flag true once any file on that day matches.
			encontrado |= Long.valueOf(id).equals(Long.valueOf(archivo.getId().toString()));
		}
		assertTrue(encontrado);

		// Desde falls after hasta, so binding must fail with a field error on fechaDesde rather
		// than return results.
		mvc.perform(post("/conciliacion-archivos-busqueda").session(sesion).param("fechaDesde", "02/01/2020").param("fechaHasta", "01/01/2020"))
			.andExpect(model().attributeHasFieldErrorCode("archivoAvcFiltro", "fechaDesde", "error.fechaDesdeHastaIncorrecto"));
	}

	@Test
	public void altaDeValorSinClienteVuelveConError() throws Exception {
		// No codCliente is sent, and the amount uses a comma decimal; the controller must return
		// the detail view with a required-field error.
		mvc.perform(post("/conciliacion-alta-valor-alta-comprobante-conciliacion").session(sesion)
				.param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO).param("idAnalista", USUARIO)
				.param("idTipoValor", "4").param("idMotivo", "1").param("importe", "100,00"))
			.andExpect(view().name("conciliacion/conciliacion-consultar-registros-avc-sin-conciliar-detalle"))
			.andExpect(model().attributeHasFieldErrorCode("valorDto", "codCliente", "error.obligatorio"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void registroSinConciliarSeBuscaYSePideSuAnulacion() throws Exception {
		long id = unico();
		// The workflow id links the record to its state, which estado reads at the end.
		long workflow = guardarWorkflow("REGISTRO_AVC", "AVC_PENDIENTE");
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO, ID_ACUERDO)"
				+ " VALUES (?, ?, ?, ?, 1)", id, new Date(), "AVC_" + id + ".txt", USUARIO);
		// Record, file and transfer rows all share id; value type 8 goes with the transfer row
		// below.
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_ARCHIVO_AVC, ID_TIPO_VALOR, ID_WORKFLOW)"
				+ " VALUES (?, '1234567', 321, 1, ?, 8, ?)", id, id, workflow);
		// REFERENCIA is set to id, so filtering by referenciaDelValorFiltro matches only this
		// record.
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_TRANSFERENCIA (ID_REGISTRO_AVC, CUIT, REFERENCIA, FECHA_INGRESO) VALUES (?, '20111111112', ?, ?)",
				id, id, new Date());

		List<RegistroAVCDto> registros = (List<RegistroAVCDto>) mvc.perform(post("/conciliacion-buscar").session(sesion)
				.param("operation", "9").param("estadoFormateado", "AVC_PENDIENTE").param("referenciaDelValorFiltro", String.valueOf(id)))
			.andExpect(view().name("conciliacion/conciliacion-consultar-registros-avc-sin-conciliar"))
			.andReturn().getModelAndView().getModel().get("listaRegistrosDto");
		// Exactly one result follows from the unique reference.
		assertEquals(1, registros.size());
		// The cast holds because the transfer row makes the controller return a TransferenciaDto
		// for this record.
		assertEquals("1234567", ((TransferenciaDto) registros.get(0)).getCodigoCliente());

		// Annulment does not finish at once: the state must become pending confirmation of the
		// annulment.
		mvc.perform(post("/anular-registros-avc").session(sesion).param("operation", "6")
				.param("registrosAVCAAnularSelected", String.valueOf(id)).param("observacionAnulacion", "Duplicado"))
			.andExpect(view().name("conciliacion/conciliacion-actualizacion-exitosa"));
		assertEquals("AVC_PENDIENTE_CONFIRMAR_ANULACION", estado(workflow));
	}

	@Test
	public void confirmarSugeridaConciliaRegistroYBoleta() throws Exception {
		long id = unico();
		// Each side of the suggested match gets its own workflow, and both are checked afterwards.
		long registro = guardarWorkflow("REGISTRO_AVC", "AVC_CONCILIACION_SUGERIDA");
		long boleta = guardarWorkflow("BOLETA", "BOL_CONCILIACION_SUGERIDA");
		// Value type 4 pairs with the deposit row below; no AVC file is needed here.
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_TIPO_VALOR, ID_WORKFLOW)"
				+ " VALUES (?, '1000001', 400, 1, 4, ?)", id, registro);
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_DEPOSITO (ID_REGISTRO_AVC, NRO_BOLETA, FECHA_PAGO) VALUES (?, ?, ?)", id, id, new Date());
		jdbc.update("INSERT INTO SHV_BOL_BOLETA (ID_BOLETA, FECHA_ALTA, NUMERO_BOLETA, ID_WORKFLOW) VALUES (?, ?, ?, ?)", id, new Date(), id, boleta);
		// Client 1000001 and amount 400 equal the record's, so both sides describe the same
		// payment.
		jdbc.update("INSERT INTO SHV_BOL_BOLETA_SIN_VALOR (ID_BOLETA, ID_CLIENTE_LEGADO, IMPORTE, ID_EMPRESA, ID_SEGMENTO, ID_ACUERDO, ID_ANALISTA,"
				+ " ID_MOTIVO) VALUES (?, 1000001, 400, ?, ?, '1', ?, '1')", id, EMPRESA, SEGMENTO, USUARIO);
		// Record and slip share id, so the single id sent as conciliacionesSelected names this
		// pair.
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_BOLETA (ID_REGISTRO_AVC, ID_BOLETA) VALUES (?, ?)", id, id);

		// The message counts confirmed pairs; one selection gives 1.
		mvc.perform(post("/conciliacion-confirmar-conciliacion-sugerida").session(sesion).param("conciliacionesSelected", String.valueOf(id)))
			.andExpect(model().attribute("mensaje", "Se confirmaron 1 conciliaciones sugeridas."));
		assertEquals("AVC_CONCILIADO", estado(registro));
		assertEquals("BOL_CONCILIADA", estado(boleta));
	}

	@Test
	public void altaDeValorDesdeTransferenciaLlevaElAcuerdoDelRegistro() throws Exception {
		long id = unico();
		// Seeds a record under agreement 28, the value the assertion expects to see copied.
		guardarTransferencia(id);

		altaDeValor(id);
		// queryForObject needs exactly one linked value; the agreement must come from the record,
		// not the form default.
		assertEquals(Long.valueOf(28), jdbc.queryForObject("SELECT V.ID_ACUERDO FROM SHV_VAL_VALOR V JOIN SHV_AVC_REG_AVC_VALOR R"
				+ " ON R.ID_VALOR = V.ID_VALOR WHERE R.ID_REGISTRO_AVC = ?", Long.class, id));
	}

	@Test
	public void rechazarAltaDeValorVuelveElRegistroConTarea() throws Exception {
		long id = unico();
		long workflow = guardarTransferencia(id);
		altaDeValor(id);

		// The confirmation page loads the value created by altaDeValor, giving idValor and
		// timeStamp for the rejection.
		ValorDto valor = (ValorDto) mvc.perform(get("/conciliacion-confirmar-alta-valor").session(sesion).param("idRegistroBandeja", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("valorDto");
		// lo que envia la pagina de confirmacion
		mvc.perform(post("/conciliacion-rechazar-tarea-alta-registro-avc-sin-conciliar").session(sesion).param("idRegistroAvc", String.valueOf(id))
				.param("idValor", String.valueOf(valor.getIdValor())).param("timeStamp", valor.getTimeStamp()).param("operation", "15")
				.param("idEmpresa", valor.getIdEmpresa()).param("idSegmento", valor.getIdSegmento()).param("codCliente", valor.getCodCliente())
				.param("idAnalista", valor.getIdAnalista()).param("idTipoValor", valor.getIdTipoValor()).param("idMotivo", valor.getIdMotivo())
				.param("importe", valor.getImporte().replace("$", "")).param("numeroReferencia", valor.getNumeroReferencia())
				.param("fechaTransferencia", valor.getFechaTransferencia()).param("observacionesConfirmarAlta", "Sin comprobante"))
			.andExpect(view().name("template/actualizacion-exitosa"));
		// Rejection moves the record's workflow to the rejected state.
		assertEquals("AVC_ALTA_VALOR_RECHAZADA", estado(workflow));
		// Exactly one pending REV_ALTA_V_AVC task must exist for the workflow, or queryForObject
		// fails.
		assertEquals("PENDIENTE", jdbc.queryForObject("SELECT ESTADO FROM SHV_WF_TAREA WHERE ID_WORKFLOW = ? AND TIPO_TAREA = 'REV_ALTA_V_AVC'",
				String.class, workflow));
	}

	/** Transferencia AVC pendiente del acuerdo 28; devuelve el workflow del registro */
	private long guardarTransferencia(long id) {
		// The record starts pending so the value creation can be opened from it.
		long workflow = guardarWorkflow("REGISTRO_AVC", "AVC_PENDIENTE");
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO, ID_ACUERDO)"
				+ " VALUES (?, ?, ?, ?, 28)", id, new Date(), "AVC_" + id + ".txt", USUARIO);
		// CODIGO_CLIENTE, amount 2200 and agreement 28 are what the detail page prefills into the
		// value.
		jdbc.update("INSERT INTO SHV_AVC_REGISTRO_AVC (ID_REGISTRO_AVC, CODIGO_CLIENTE, IMPORTE, ID_ACUERDO, ID_ARCHIVO_AVC, ID_TIPO_VALOR, ID_WORKFLOW)"
				+ " VALUES (?, '1000002', 2200, 28, ?, 8, ?)", id, id, workflow);
		jdbc.update("INSERT INTO SHV_AVC_REG_AVC_TRANSFERENCIA (ID_REGISTRO_AVC, CUIT, REFERENCIA, FECHA_INGRESO) VALUES (?, '30222222229', ?, ?)",
				id, id, new Date());
		// Returned so callers can assert on the record's state.
		return workflow;
	}

	/** Abre el alta de valor del registro y la envia con los datos de la pantalla y un motivo */
	private void altaDeValor(long id) throws Exception {
		// The detail page builds a ValorDto from the record, which supplies most submitted fields.
		ValorDto valor = (ValorDto) mvc.perform(get("/conciliacion-consultar-registros-avc-sin-conciliar-detalle").session(sesion)
				.param("idRegistroAvcSelected", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("valorDto");
		// Strips "$" from the formatted amount so it binds as a number; motive 3 is fixed, and the
		// agreement is resent from the prefilled value.
		mvc.perform(post("/conciliacion-aceptar-alta-valor").session(sesion).param("idRegistroAvc", String.valueOf(id)).param("operation", "14")
				.param("idAnalista", valor.getIdAnalista()).param("idTipoValor", valor.getIdTipoValor()).param("idOrigen", valor.getIdOrigen())
				.param("cuit", valor.getCuit()).param("idEmpresa", valor.getIdEmpresa()).param("idSegmento", valor.getIdSegmento())
				.param("codCliente", valor.getCodCliente()).param("importe", valor.getImporte().replace("$", "")).param("idMotivo", "3")
				.param("idAcuerdo", valor.getIdAcuerdo()).param("idBancoDeposito", valor.getIdBancoDeposito()).param("idNroCuenta", valor.getIdNroCuenta())
				.param("numeroReferencia", valor.getNumeroReferencia()).param("fechaTransferencia", valor.getFechaTransferencia()))
			.andExpect(view().name("template/actualizacion-exitosa"));
	}

	private String estado(long workflow) {
		// Expects one state row per workflow; queryForObject fails on none or several.
		return jdbc.queryForObject("SELECT ESTADO FROM SHV_WF_WORKFLOW_ESTADO WHERE ID_WORKFLOW = ?", String.class, workflow);
	}
}
