/*
 * Integration test of the inbox through the mvc, jdbc and sesion inherited from
 * ControladorMvcTest. It inserts two pending TALONARIO tasks straight into SHV_WF_TAREA: one
 * assigned to a profile and created by another user, the other assigned elsewhere and created by
 * the session user. It then requests the inbox with each filter and checks which ids the "tareas"
 * model attribute lists. The last request, to the return url, carries no filter and shows that the
 * filter chosen before stays in the session.
 */
package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Bandeja de entrada: lista las tareas pendientes de los perfiles del usuario ("2") o las que el
 * creo ("3"), segun el filtro elegido, que queda en la sesion.
 */
public class BandejaDeEntradaControllerTest extends ControladorMvcTest {

	/**
	 * Inserts a PENDIENTE task with the next sequence id, a new workflow from guardarWorkflow and
	 * the current time. It returns the id as a String because listadas compares it with equals
	 * against the ids the DTOs report.
	 */
	private String guardarTarea(String tipo, String perfil, String creador) {
		long id = jdbc.queryForObject("SELECT SEQ_SHV_WF_TAREA.NEXTVAL FROM DUAL", Long.class);
		jdbc.update("INSERT INTO SHV_WF_TAREA (ID_TAREA, ESTADO, ID_WORKFLOW, TIPO_TAREA, FECHA_CREACION, GESTIONA_SOBRE,"
				+ " PERFIL_ASIGNACION, USUARIO_CREACION) VALUES (?, 'PENDIENTE', ?, ?, ?, 'TALONARIO', ?, ?)",
				id, guardarWorkflow("TALONARIO", "TAL_ASIGNADO_ADMINISTRADOR"), tipo, new Date(), perfil, creador);
		return String.valueOf(id);
	}

	/** Para cada id, si la bandeja lo lista */
	@SuppressWarnings("unchecked")
	private List<Boolean> listadas(MockHttpServletRequestBuilder pedido, String... ids) throws Exception {
		// The request runs with the shared session, so a filter chosen in one call is still there
		// for the next.
		Collection<DTO> tareas = (Collection<DTO>) mvc.perform(pedido.session(sesion)).andReturn().getModelAndView().getModel().get("tareas");
		List<Object> listadas = new ArrayList<Object>();
		for (DTO tarea : tareas) {
			listadas.add(tarea.getId());
		}
		List<Boolean> resultado = new ArrayList<Boolean>();
		for (String id : ids) {
			// The result follows the order of the ids argument, giving one true or false for each
			// id.
			resultado.add(listadas.contains(id));
		}
		return resultado;
	}

	@Test
	public void listaLasTareasSegunElFiltroDeLaSesion() throws Exception {
		String delPerfil = guardarTarea("AUTR_REND_TAL", "Administrador de Talonarios", "U500009");
		String derivada = guardarTarea("REV_TAL", "Otro Perfil", USUARIO);
		// With no filter both tasks show: the one for the profile and the one the user created.
		assertEquals(Arrays.asList(true, true), listadas(get("/bandeja-de-entrada"), delPerfil, derivada));
		// Filter "2" keeps only the task assigned to a profile, and filter "3" keeps only the task
		// the user created.
		assertEquals(Arrays.asList(true, false), listadas(get("/bandeja-de-entrada").param("idFiltroSeleccionado", "2"), delPerfil, derivada));
		assertEquals(Arrays.asList(false, true), listadas(get("/bandeja-de-entrada").param("idFiltroSeleccionado", "3"), delPerfil, derivada));
		// The return url gets no parameter, yet it gives the same result as filter "3", the last
		// one sent.
		assertEquals(Arrays.asList(false, true), listadas(get("/regresar-bandeja-de-entrada"), delPerfil, derivada));
	}
}
