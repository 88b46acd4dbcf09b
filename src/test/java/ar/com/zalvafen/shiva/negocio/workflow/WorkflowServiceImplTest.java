/*
 * Drives WorkflowServiceImpl through an EntityManager proxy, so transitions, rejections and the
 * move of closed states into history are checked without a database. The helpers create a workflow
 * of a given type as user u1 and move it as user u2, storing the transition name as the changed
 * data. Each test then checks the current state, its user or marks, and the size and contents of
 * the history.
 */
package ar.com.zalvafen.shiva.negocio.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstadoHist;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.persistence.EntityManager;

import org.junit.Before;
import org.junit.Test;

/**
 * Reglas del motor de workflow: estado inicial, transición permitida, transición rechazada y pase
 * del estado cerrado (con sus marcas) al historial.
 */
public class WorkflowServiceImplTest {

	private WorkflowServiceImpl servicio;

	@Before
	public void setUp() {
		// EntityManager en memoria: todo esta gestionado y no hay base que escribir
		EntityManager em = (EntityManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { EntityManager.class },
				new InvocationHandler() {
					// contains answers true, so every entity counts as managed. Every other method
					// returns null, so void calls such as persist do nothing. A method with a
					// primitive return type would fail while unboxing that null.
					public Object invoke(Object proxy, Method m, Object[] args) {
						return "contains".equals(m.getName()) ? Boolean.TRUE : null;
					}
				});
		servicio = new WorkflowServiceImpl();
		servicio.setEntityManager(em);
	}

	private ShvWfWorkflow crear(TipoWorkflow tipo) throws WorkflowExcepcion {
		ShvWfWorkflow wf = new ShvWfWorkflow();
		wf.setTipoWorkflow(tipo);
		wf.setUsuarioModificacion("u1");
		wf.setDatosModificados("alta");
		// The initial state comes from the workflow type.
		return servicio.crearWorkflow(wf);
	}

	private ShvWfWorkflow mover(ShvWfWorkflow wf, String transicion) throws WorkflowExcepcion {
		wf.setUsuarioModificacion("u2");
		wf.setDatosModificados(transicion);
		// The transition must belong to the workflow's type and be allowed from its current state,
		// or WorkflowExcepcion is thrown.
		return servicio.actualizarWorkflow(wf, transicion);
	}

	@Test
	public void unCobroNaceEnEdicionYPasaAPendienteYEnProceso() throws Exception {
		ShvWfWorkflow wf = crear(TipoWorkflow.COBRO);
		assertEquals(Estado.COB_EN_EDICION, wf.getEstado());
		wf = mover(wf, "solicitarImputacionCobro");
		wf = mover(wf, "iniciarCobro");
		assertEquals(Estado.COB_PROCESO, wf.getEstado());
		assertEquals("u2", wf.getWorkflowEstado().getUsuarioModificacion());
		// Two transitions close two states, so the history holds two entries.
		assertEquals(2, wf.getShvWfWorkflowEstadoHist().size());
	}

	@Test
	public void unEstadoQueNoPermiteLaTransicionLaRechaza() throws Exception {
		ShvWfWorkflow wf = crear(TipoWorkflow.COBRO);
		try {
			mover(wf, "cobrarCobro");
			fail("un cobro en edicion no puede cobrarse");
		} catch (WorkflowExcepcion e) {
			assertTrue(e.getMessage().contains("COB_EN_EDICION"));
		}
		assertEquals(Estado.COB_EN_EDICION, wf.getEstado());
		// A refused transition changes neither the state nor the history.
		assertTrue(wf.getShvWfWorkflowEstadoHist().isEmpty());
	}

	@Test(expected = WorkflowExcepcion.class)
	public void unaTransicionDeOtroWorkflowNoExiste() throws Exception {
		// iniciarCobro belongs to the cobro workflow, so a value workflow refuses it.
		mover(crear(TipoWorkflow.VALOR), "iniciarCobro");
	}

	@Test
	public void lasMarcasDelEstadoCerradoQuedanEnElHistorial() throws Exception {
		ShvWfWorkflow wf = crear(TipoWorkflow.TALONARIO);
		// Adds the first MarcaEnum constant as a mark on the opening TAL_ASIGNADO_SUPERVISOR
		// state.
		servicio.agregarWorkflowMarca(wf, "u1", MarcaEnum.values()[0]);
		assertEquals(1, wf.getWorkflowEstado().getWorkflowMarcas().size());
		wf = mover(wf, "asignarGestor");
		assertEquals(Estado.TAL_ASIGNADO_GESTOR, wf.getEstado());
		// The new state starts without marks. The closed state's history entry holds the mark,
		// with the mark's link to a live state cleared.
		assertTrue(wf.getWorkflowEstado().getWorkflowMarcas().isEmpty());
		ShvWfWorkflowEstadoHist hist = wf.getShvWfWorkflowEstadoHist().iterator().next();
		assertEquals(Estado.TAL_ASIGNADO_SUPERVISOR, hist.getEstado());
		assertEquals(1, hist.getWorkflowMarcas().size());
		assertNull(hist.getWorkflowMarcas().iterator().next().getWorkflowEstado());
	}

	@Test
	public void actualizarDatosNoCambiaElEstado() throws Exception {
		ShvWfWorkflow wf = crear(TipoWorkflow.REGISTRO_AVC);
		// The three-argument update records data and user without a transition. The state stays
		// AVC_PENDIENTE, yet the previous state is still copied into history.
		wf = servicio.actualizarWorkflow(wf, "[Codigo Cliente]", "u3");
		assertEquals(Estado.AVC_PENDIENTE, wf.getEstado());
		assertEquals("[Codigo Cliente]", wf.getWorkflowEstado().getDatosModificados());
		assertEquals(1, wf.getShvWfWorkflowEstadoHist().size());
	}

	@Test
	public void valorTalonarioBoletaYDescobroAvanzanYRechazanSegunSuDefinicion() throws Exception {
		// Each row is a workflow type, an allowed first transition, the state it reaches, and a
		// transition that state must refuse.
		Object[][] casos = {
				{ TipoWorkflow.VALOR, "solicitarAutorizacionBoleta", Estado.VAL_BOLETA_PENDIENTE_AUTORIZAR, "usarValor" },
				{ TipoWorkflow.TALONARIO, "rechazarErrorRango", Estado.TAL_DERIVADO_ADMINISTRADOR, "aceptarRendicion" },
				{ TipoWorkflow.BOLETA, "establecerBoletaConciliacionSugerida", Estado.BOL_CONCILIACION_SUGERIDA, "solicitarBoletaAnulacion" },
				{ TipoWorkflow.DESCOBRO, "solicitarImputacionDescobro", Estado.DES_PENDIENTE, "registrarDescobroDescobrado" } };
		for (Object[] caso : casos) {
			ShvWfWorkflow wf = mover(crear((TipoWorkflow) caso[0]), (String) caso[1]);
			assertEquals(caso[2], wf.getEstado());
			try {
				mover(wf, (String) caso[3]);
				fail(caso[3] + " no se permite desde " + caso[2]);
			} catch (WorkflowExcepcion e) {
				// A refused transition leaves the state reached by the first one.
				assertEquals(caso[2], wf.getEstado());
			}
		}
	}
}
