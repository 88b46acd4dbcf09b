/*
 * Checks that cancelling pre-printed receipts goes through the workflow once per receipt, and that
 * no receipt is cancelled when any of them changed later than the given time. Two JDK proxies
 * stand in for the collaborators: the DAO serves receipts from recibos, and the workflow records
 * each call in transiciones.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.excepciones.otros.ConcurrenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRecibosPreImpresos;
import ar.com.zalvafen.shiva.persistencia.dao.IReciboPreImpresoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalReciboPreImpreso;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Anulacion de recibos: control de concurrencia y paso por el workflow.
 */
public class ReciboPreImpresoServicioImplTest {

	private final Map<Integer, ShvTalReciboPreImpreso> recibos = new HashMap<Integer, ShvTalReciboPreImpreso>();
	private final List<String> transiciones = new ArrayList<String>();
	private ReciboPreImpresoServicioImpl servicio;

	@Before
	public void preparar() {
		// buscarRecibo reads the map by its Integer id; every other DAO method hands back its
		// first argument, or null when it takes none.
		IReciboPreImpresoDao dao = (IReciboPreImpresoDao) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IReciboPreImpresoDao.class }, (proxy, metodo, args) -> {
					if ("buscarRecibo".equals(metodo.getName())) {
						return recibos.get(args[0]);
					}
					return args == null ? null : args[0];
				});
		IWorkflowRecibosPreImpresos workflow = (IWorkflowRecibosPreImpresos) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkflowRecibosPreImpresos.class }, (proxy, metodo, args) -> {
					// Records the method name and the third argument, then returns the first
					// argument.
					transiciones.add(metodo.getName() + ":" + args[2]);
					return args[0];
				});
		servicio = new ReciboPreImpresoServicioImpl();
		ReflectionTestUtils.setField(servicio, "reciboPreImpresoDao", dao);
		ReflectionTestUtils.setField(servicio, "workflowRecibosPreImpresos", workflow);
	}

	/**
	 * Adds a pending receipt whose only workflow state was last modified at the given millisecond.
	 */
	private void recibo(int id, String numero, long modificado) {
		ShvWfWorkflowEstado estado = new ShvWfWorkflowEstado();
		estado.setEstado(Estado.REC_PENDIENTE);
		estado.setFechaModificacion(new Date(modificado));
		ShvWfWorkflow wf = new ShvWfWorkflow();
		wf.setShvWfWorkflowEstado(Collections.singleton(estado));
		ShvTalReciboPreImpreso recibo = new ShvTalReciboPreImpreso();
		recibo.setIdReciboPreImpreso(id);
		recibo.setNumeroRecibo(numero);
		recibo.setWorkflow(wf);
		recibos.put(id, recibo);
	}

	private static UsuarioSesion usuario() {
		return new UsuarioSesion("s1", "U1", Collections.emptyList());
	}

	@Test
	public void anulaCadaReciboPorElWorkflow() throws Exception {
		recibo(1, "0001-00000001", 1000L);
		recibo(2, "0001-00000002", 1000L);
		// Both receipts were last modified at 1000 and 2000 is passed in, so the test expects one
		// workflow call per receipt.
		servicio.anularRecibos("1,2", usuario(), "10", "2000");
		assertEquals(2, transiciones.size());
		assertTrue(transiciones.get(0).startsWith("anularRecibo:"));
	}

	@Test
	public void siAlgunoCambioNoAnulaNinguno() throws Exception {
		recibo(1, "0001-00000001", 1000L);
		// Receipt 2 was modified at 3000, later than the 2000 passed in.
		recibo(2, "0001-00000002", 3000L);
		try {
			servicio.anularRecibos("1,2", usuario(), "10", "2000");
			fail("Se esperaba ConcurrenciaExcepcion");
		} catch (ConcurrenciaExcepcion e) {
			// Not even receipt 1 may be cancelled, so every receipt has to be checked before the
			// first workflow call.
			assertTrue(transiciones.isEmpty());
		}
	}
}
