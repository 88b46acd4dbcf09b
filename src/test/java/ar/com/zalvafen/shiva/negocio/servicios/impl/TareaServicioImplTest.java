/*
 * Checks how tasks are created, finished and deleted, using proxies in place of the DAO and LDAP.
 * Saved tasks collect in guardadas, and the pending-task lookup answers with the single task held
 * in pendiente. The finish and delete paths change that same object, so the tests read the result
 * straight from it.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.zalvafen.shiva.base.enumeradores.TipoAccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTareaEstadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.negocio.mapeos.TareaMapeador;
import ar.com.zalvafen.shiva.persistencia.dao.ITareaDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Reglas de alta y cierre de tareas, con un DAO en memoria.
 */
public class TareaServicioImplTest {

	private final List<ShvWfTarea> guardadas = new ArrayList<ShvWfTarea>();
	private ShvWfTarea pendiente;
	private TareaServicioImpl servicio;

	@Before
	public void preparar() {
		// guardarTarea records the task. buscarTareaPendiente returns pendiente only when both its
		// type (same enum constant) and its workflow id match. Any other call fails, so the tests
		// also prove the service uses only these two methods.
		ITareaDao dao = (ITareaDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ITareaDao.class },
				(proxy, metodo, args) -> {
					if ("guardarTarea".equals(metodo.getName())) {
						guardadas.add((ShvWfTarea) args[0]);
						return args[0];
					}
					if ("buscarTareaPendiente".equals(metodo.getName())) {
						return pendiente != null && pendiente.getTipoTarea() == args[0] && pendiente.getIdWorkflow().equals(args[1]) ? pendiente : null;
					}
					throw new UnsupportedOperationException(metodo.getName());
				});
		// Any LDAP call returns a user whose id is the first argument and whose name is "Nombre "
		// plus that id.
		ILdapServicio ldap = (ILdapServicio) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ILdapServicio.class },
				(proxy, metodo, args) -> {
					UsuarioLdapDto usuario = new UsuarioLdapDto();
					usuario.setTuid((String) args[0]);
					usuario.setNombreCompleto("Nombre " + args[0]);
					return usuario;
				});
		servicio = new TareaServicioImpl();
		ReflectionTestUtils.setField(servicio, "tareaDao", dao);
		ReflectionTestUtils.setField(servicio, "tareaMapeador", new TareaMapeador());
		ReflectionTestUtils.setField(servicio, "ldapServicio", ldap);
	}

	@Test
	public void creaLaTareaPendienteDelTalonario() throws Exception {
		TareaDto dto = new TareaDto();
		dto.setTipoTarea(TipoTareaEnum.REV_TAL);
		dto.setIdWorkflow(7);
		dto.setIdTalonario(30L);
		// The task is saved once, as PENDIENTE, with a creation date and the talonario id on its
		// detail.
		servicio.crearTareaTalonario(dto);
		assertEquals(1, guardadas.size());
		ShvWfTarea tarea = guardadas.get(0);
		assertEquals(TipoTareaEstadoEnum.PENDIENTE, tarea.getEstado());
		assertEquals(Long.valueOf(30), tarea.getTareaTalonario().getIdTalonario());
		assertTrue(tarea.getFechaCreacion() != null);
	}

	@Test(expected = NegocioExcepcion.class)
	public void rechazaTareaSinWorkflow() throws Exception {
		// No workflow id is set, so crearTareaTalonario must throw NegocioExcepcion.
		TareaDto dto = new TareaDto();
		dto.setTipoTarea(TipoTareaEnum.REV_TAL);
		servicio.crearTareaTalonario(dto);
	}

	@Test
	public void finalizaLaTareaPendiente() throws Exception {
		pendiente = tarea(TipoTareaEnum.REV_TAL, 7);
		Date fecha = new Date(1000L);
		// The overload with a date closes the task with that execution date and the user name
		// found through LDAP, and leaves the action type empty.
		servicio.finalizarTarea(TipoTareaEnum.REV_TAL, 7, fecha, "u1", null);
		assertEquals(TipoTareaEstadoEnum.FINALIZADA, pendiente.getEstado());
		assertEquals(fecha, pendiente.getFechaEjecucion());
		assertEquals("u1", pendiente.getUsuarioEjecucion());
		assertEquals("Nombre u1", pendiente.getNombreUsuarioEjecucion());
		assertNull(pendiente.getTipoAccion());
	}

	@Test
	public void eliminarDejaLaTareaAnulada() throws Exception {
		pendiente = tarea(TipoTareaEnum.REV_TAL, 7);
		// Deleting closes the task like a finish but sets its action to ANULADA.
		servicio.eliminarTarea(TipoTareaEnum.REV_TAL, 7, "batch");
		assertEquals(TipoAccionEnum.ANULADA, pendiente.getTipoAccion());
		assertEquals(TipoTareaEstadoEnum.FINALIZADA, pendiente.getEstado());
	}

	@Test
	public void sinTareaPendienteNoGuardaNada() throws Exception {
		pendiente = tarea(TipoTareaEnum.REV_TAL, 8);
		// The pending task belongs to workflow 8, so the lookup for workflow 7 finds nothing, and
		// nothing is saved or changed.
		servicio.finalizarTarea(TipoTareaEnum.REV_TAL, 7, "u1", null);
		assertTrue(guardadas.isEmpty());
		assertEquals(TipoTareaEstadoEnum.PENDIENTE, pendiente.getEstado());
	}

	/**
	 * Builds a PENDIENTE task of the given type for the given workflow id.
	 */
	private static ShvWfTarea tarea(TipoTareaEnum tipo, Integer idWorkflow) {
		ShvWfTarea tarea = new ShvWfTarea();
		tarea.setTipoTarea(tipo);
		tarea.setIdWorkflow(idWorkflow);
		tarea.setEstado(TipoTareaEstadoEnum.PENDIENTE);
		return tarea;
	}
}
