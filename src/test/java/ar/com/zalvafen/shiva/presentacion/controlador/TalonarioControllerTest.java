/*
 * Tests the check-book (talonario) screens through MockMvc, creating each check book through its
 * own creation screen with the alta request builder rather than through jdbc. Each test picks a
 * random four-digit series and a starting number of unico() * 100, and then finds the stored row
 * by series and range start to get its id or workflow. After that it either searches, edits a
 * receipt, or forces a workflow state and task with jdbc to reach a later screen. Values the
 * screens hand out, such as timeStamp and timeStampAux, are read from a GET or POST response first
 * and sent back unchanged.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.presentacion.bean.dto.ReciboPreImpresoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TalonarioDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.springframework.ui.ModelMap;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Talonarios: la busqueda por serie y rango devuelve el talonario dado de alta por su pantalla; el
 * alta sin empresa o con un rango ya usado en la serie vuelve con su error; la modificacion de un
 * recibo guarda su fecha de ingreso; rendir desde la revision de la rendicion rechazada cierra su tarea.
 */
public class TalonarioControllerTest extends ControladorMvcTest {

	/**
	 * Builds, without sending, the creation request with the given company, series and range,
	 * always on SEGMENTO and with operation "1". Returning the builder lets a caller add fields,
	 * as the manager test does with idUsuarioGestor.
	 */
	private MockHttpServletRequestBuilder alta(String empresa, String serie, String desde, String hasta) {
		return post("/procesar-alta-talonario").session(sesion).param("operation", "1").param("idEmpresa", empresa)
				.param("idSegmento", SEGMENTO).param("nroSerie", serie).param("rangoDesde", desde).param("rangoHasta", hasta);
	}

	/**
	 * Creates a check book and then searches with exactly its company, segment, series and range.
	 * The search must list that one book with the id read back from the table.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void busquedaDevuelveElTalonarioGuardado() throws Exception {
		// 1000 + nextInt(9000) always gives a four-digit series from 1000 to 9999.
		String serie = String.valueOf(1000 + new Random().nextInt(9000));
		// Multiplying by 100 spaces the ranges apart: for example, unico() = 37 gives 3700, and
		// the book covers 3700 to 3749, which is 50 receipts.
		long desde = unico() * 100;
		mvc.perform(alta(EMPRESA, serie, String.valueOf(desde), String.valueOf(desde + 49))).andExpect(view().name("template/actualizacion-exitosa"));
		long id = jdbc.queryForObject("SELECT ID_TALONARIO FROM SHV_TAL_TALONARIO WHERE NRO_SERIE = ? AND RANGO_DESDE = ?",
				Long.class, serie, desde);

		List<TalonarioDto> lista = (List<TalonarioDto>) mvc.perform(post("/buscar-talonarios").session(sesion)
				.param("empresa", EMPRESA).param("segmento", SEGMENTO).param("nroSerie", serie)
				.param("rangoDesde", String.valueOf(desde)).param("rangoHasta", String.valueOf(desde + 49)))
			.andExpect(view().name("talonario/talonario-busqueda"))
			.andReturn().getModelAndView().getModel().get("listaTalonariosDto");
		assertEquals(1, lista.size());
		// The DTO carries the id as text, so the numeric id from the table is compared as its
		// string form.
		assertEquals(String.valueOf(id), lista.get(0).getIdTalonario());
	}

	/**
	 * Inserts a receipt for a new check book, opens it to get its number and timeStamp, saves it
	 * with today's date as fechaIngreso, and compares the stored date at day precision.
	 */
	@Test
	public void modificacionDeReciboGuardaLaFechaDeIngreso() throws Exception {
		String serie = String.valueOf(1000 + new Random().nextInt(9000));
		long desde = unico() * 100;
		mvc.perform(alta(EMPRESA, serie, String.valueOf(desde), String.valueOf(desde + 9))).andExpect(view().name("template/actualizacion-exitosa"));
		long talonario = jdbc.queryForObject("SELECT ID_TALONARIO FROM SHV_TAL_TALONARIO WHERE NRO_SERIE = ? AND RANGO_DESDE = ?", Long.class, serie, desde);
		// El recibo que deja la asignacion del talonario al gestor
		long id = jdbc.queryForObject("SELECT SEQ_SHV_TAL_RECIBO_PREIMPRESO.NEXTVAL FROM DUAL", Long.class);
		jdbc.update("INSERT INTO SHV_TAL_RECIBO_PREIMPRESO (ID_RECIBO_PREIMPRESO, ID_TALONARIO, NUMERO_RECIBO, ID_WORKFLOW) VALUES (?, ?, ?, ?)",
				id, talonario, serie + "-" + desde, guardarWorkflow("RECIBO_PRE_IMPRESO", "REC_PENDIENTE"));
		// Las fechas se guardan al segundo: el usuario abre el recibo despues de la asignacion
		Thread.sleep(1000);
		ReciboPreImpresoDto recibo = (ReciboPreImpresoDto) mvc.perform(get("/talonario-modificacion-recibo").session(sesion).param("id", String.valueOf(id)))
			.andReturn().getModelAndView().getModel().get("reciboDto");
		// Both sides are formatted as dd/MM/yyyy, so only the day is compared and the time of day
		// stored with FECHA_INGRESO does not matter.
		String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		// The number and timeStamp come from the opened recibo; volverPantallaRendicion "false" is
		// sent as a plain field of the form.
		mvc.perform(post("/procesar-modificacion-recibo").session(sesion).param("id", String.valueOf(id)).param("nroRecibo", recibo.getNroRecibo())
				.param("timeStamp", recibo.getTimeStamp()).param("volverPantallaRendicion", "false").param("fechaIngreso", hoy))
			.andExpect(view().name("template/actualizacion-exitosa"));
		Date guardada = jdbc.queryForObject("SELECT FECHA_INGRESO FROM SHV_TAL_RECIBO_PREIMPRESO WHERE ID_RECIBO_PREIMPRESO = ?", Date.class, id);
		assertEquals(hoy, new SimpleDateFormat("dd/MM/yyyy").format(guardada));
	}

	/**
	 * Reaches the supervisor's revision screen by forcing the book's workflow to
	 * TAL_RENDICION_RECHAZADA and adding a pending REV_REND_TAL task with jdbc. It then sends what
	 * that screen posts and expects the task to end as FINALIZADA.
	 */
	@Test
	public void rendirDesdeLaRevisionDeLaRendicionRechazadaCierraSuTarea() throws Exception {
		String serie = String.valueOf(1000 + new Random().nextInt(9000));
		long desde = unico() * 100;
		// The result of this creation is not checked; the lookup on the next line fails if no row
		// was stored.
		mvc.perform(alta(EMPRESA, serie, String.valueOf(desde), String.valueOf(desde + 9)));
		long talonario = jdbc.queryForObject("SELECT ID_TALONARIO FROM SHV_TAL_TALONARIO WHERE NRO_SERIE = ? AND RANGO_DESDE = ?", Long.class, serie, desde);
		// The book's own workflow id keys both the forced state and the inserted task.
		long workflow = jdbc.queryForObject("SELECT ID_WORKFLOW FROM SHV_TAL_TALONARIO WHERE ID_TALONARIO = ?", Long.class, talonario);
		// La rendicion rechazada por el administrador deja el talonario asi, con la tarea de revision del supervisor
		jdbc.update("UPDATE SHV_WF_WORKFLOW_ESTADO SET ESTADO = 'TAL_RENDICION_RECHAZADA' WHERE ID_WORKFLOW = ?", workflow);
		jdbc.update("INSERT INTO SHV_WF_TAREA (ID_TAREA, ESTADO, ID_WORKFLOW, TIPO_TAREA, FECHA_CREACION, GESTIONA_SOBRE, PERFIL_ASIGNACION, USUARIO_CREACION)"
				+ " VALUES (SEQ_SHV_WF_TAREA.NEXTVAL, 'PENDIENTE', ?, 'REV_REND_TAL', ?, 'TALONARIO', 'Supervisor de Talonarios', ?)", workflow, new Date(), USUARIO);
		// The model map holds timeStampAux next to talonarioDto, and both feed the request below.
		ModelMap pantalla = mvc.perform(get("/talonario-revision-rendicion").session(sesion).param("idTalonario", String.valueOf(talonario)))
			.andReturn().getModelAndView().getModelMap();
		TalonarioDto t = (TalonarioDto) pantalla.get("talonarioDto");
		// Lo que envia talonario-revision-rendicion.jsp
		mvc.perform(post("/rendir-talonario").session(sesion).param("idTalonario", t.getIdTalonario()).param("operation", "11")
				.param("pantallaDestino", t.getPantallaDestino()).param("timeStampAux", String.valueOf(pantalla.get("timeStampAux"))).param("estado", t.getIdEstado()))
			.andExpect(view().name("template/actualizacion-exitosa"));
		// queryForObject needs exactly one REV_REND_TAL task on this workflow, which holds because
		// this test inserted the only one.
		assertEquals("FINALIZADA", jdbc.queryForObject("SELECT ESTADO FROM SHV_WF_TAREA WHERE ID_WORKFLOW = ? AND TIPO_TAREA = 'REV_REND_TAL'", String.class, workflow));
	}

	/** El talonario dado de alta con un gestor queda con ese gestor */
	@Test
	public void altaConGestorGuardaSuGestor() throws Exception {
		// The same creation request plus idUsuarioGestor "1", then ID_GESTOR is read back by
		// series and range start.
		String serie = String.valueOf(1000 + new Random().nextInt(9000));
		long desde = unico() * 100;
		mvc.perform(alta(EMPRESA, serie, String.valueOf(desde), String.valueOf(desde + 9)).param("idUsuarioGestor", "1"))
			.andExpect(view().name("template/actualizacion-exitosa"));
		assertEquals(Long.valueOf(1), jdbc.queryForObject("SELECT ID_GESTOR FROM SHV_TAL_TALONARIO WHERE NRO_SERIE = ? AND RANGO_DESDE = ?",
				Long.class, serie, desde));
	}

	/**
	 * The second range 140 to 160 overlaps the first one, 101 to 150, on 140 to 150, so it is
	 * rejected within the same series. The error is reported on rangoDesde.
	 */
	@Test
	public void altaConRangoUsadoEnLaSerieVuelveConError() throws Exception {
		String serie = String.valueOf(1000 + new Random().nextInt(9000));
		mvc.perform(alta(EMPRESA, serie, "101", "150")).andExpect(view().name("template/actualizacion-exitosa"));
		mvc.perform(alta(EMPRESA, serie, "140", "160"))
			.andExpect(view().name("talonario/talonario-alta"))
			.andExpect(model().attributeHasFieldErrorCode("talonarioDto", "rangoDesde", "error.talonario.rangoExistente"));
	}

	/**
	 * The company is sent as an empty string, not left out, and the error is expected on the
	 * empresa field.
	 */
	@Test
	public void altaSinEmpresaVuelveConError() throws Exception {
		mvc.perform(alta("", "1", "1", "50"))
			.andExpect(view().name("talonario/talonario-alta"))
			.andExpect(model().attributeHasFieldErrorCode("talonarioDto", "empresa", "error.obligatorio"));
	}
}
