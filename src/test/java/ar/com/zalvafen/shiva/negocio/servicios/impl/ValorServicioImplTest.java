/*
 * Tests the value service without Spring or a database. The DAO and service collaborators are
 * doubles built by Dobles.de from maps keyed by method name. The value DAO double keeps inserted
 * values in an in-memory map, so later reads return the same objects the service created. Both
 * workflow beans are real implementations passed through Dobles.workflow, so state changes follow
 * their own transition rules. Each test creates a value through crearValor and then drives
 * confirmation, suspension, modification or reversion, checking the state, the balance and what a
 * read returns.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.negocio.mapeos.ValorMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowBoletasImpl;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowValoresImpl;
import ar.com.zalvafen.shiva.persistencia.dao.IBoletaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IReciboPreImpresoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvValValorSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Valores: un aviso de pago (cheque) se crea, se confirma, se suspende y se lee; rechazos por
 * dato obligatorio y por estado; devolucion de saldo por reversion.
 */
public class ValorServicioImplTest {

	/**
	 * Values saved through the DAO double, keyed by the id it assigns; tests read it to see what
	 * was persisted and change a value's balance directly on the stored object.
	 */
	private final Map<Long, ShvValValor> valores = new HashMap<Long, ShvValValor>();
	/**
	 * One entry per finalizarTareaCorrecto call on the task double, in the form "fin " followed by
	 * the call's first argument.
	 */
	private final List<String> tareas = new ArrayList<String>();
	/**
	 * Kept in a field so the reversion test can create and move a workflow with the same instance
	 * the service uses.
	 */
	private WorkflowValoresImpl workflowValores;
	private ValorServicioImpl servicio;

	@Before
	public void preparar() {
		Map<String, Function<Object[], Object>> dao = Dobles.respuestas();
		// Ids are the store size plus one, so the first value gets 1 and the second gets 2. The
		// same object is stored and returned, which is why tests see later state changes on their
		// own reference.
		dao.put("insertarValor", a -> {
			ShvValValor v = (ShvValValor) a[0];
			v.setIdValor(Long.valueOf(valores.size() + 1));
			valores.put(v.getIdValor(), v);
			return v;
		});
		// The service passes the id as text; an id that was never inserted yields null from the
		// map.
		dao.put("buscarValor", a -> valores.get(Long.valueOf((String) a[0])));
		Map<String, Function<Object[], Object>> combos = Dobles.respuestas();
		// Parametric lookups return a fresh entity of the requested class whose field, named by
		// the second argument, holds the third.
		combos.put("buscarPorId", a -> parametrico((Class<?>) a[0], (String) a[1], a[2]));
		Map<String, Function<Object[], Object>> tarea = Dobles.respuestas();
		tarea.put("finalizarTareaCorrecto", a -> tareas.add("fin " + a[0]));
		Map<String, Function<Object[], Object>> parametros = Dobles.respuestas();
		// Every parameter text read returns BATCH, whatever parameter is asked for.
		parametros.put("getValorTexto", a -> "BATCH");

		workflowValores = Dobles.workflow(new WorkflowValoresImpl());
		servicio = new ValorServicioImpl();
		servicio.setDefaultMapeador(new ValorMapeador());
		// Collaborators are injected into private fields by name. Renaming one of these fields in
		// ValorServicioImpl breaks setup with a reflection error rather than a compile error.
		ReflectionTestUtils.setField(servicio, "valorDao", Dobles.de(IValorDao.class, dao));
		// The boleta and recibo DAOs get doubles with no configured answers.
		ReflectionTestUtils.setField(servicio, "boletaDao", Dobles.de(IBoletaDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "reciboDao", Dobles.de(IReciboPreImpresoDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "combosServicio", Dobles.de(ICombosServicio.class, combos));
		ReflectionTestUtils.setField(servicio, "tareaServicio", Dobles.de(ITareaServicio.class, tarea));
		ReflectionTestUtils.setField(servicio, "parametroServicio", Dobles.de(IParametroServicio.class, parametros));
		ReflectionTestUtils.setField(servicio, "workflowValores", workflowValores);
		ReflectionTestUtils.setField(servicio, "workflowBoletas", Dobles.workflow(new WorkflowBoletasImpl()));
	}

	/** Entidad parametrica con su id cargado (del tipo del campo). */
	private static Object parametrico(Class<?> clase, String campo, Object valor) {
		// The id is converted to the field's declared type: a Long field given "3" gets 3L, an
		// Integer field gets Integer 3, and any other type gets the text. Any reflection failure
		// is rethrown unchecked because the caller is a Function lambda, which cannot throw
		// checked exceptions.
		try {
			Object entidad = clase.newInstance();
			Field f = clase.getDeclaredField(campo);
			Object id = Long.class.equals(f.getType()) ? Long.valueOf(valor.toString())
					: Integer.class.equals(f.getType()) ? Integer.valueOf(valor.toString()) : valor.toString();
			ReflectionTestUtils.setField(entidad, campo, id);
			return entidad;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Cheque with every field the tests rely on except the amount. The amount is passed as text in
	 * the format the service parses, with dot thousands and a decimal comma.
	 */
	private ValorDto cheque(String importe) {
		ValorDto dto = new ValorDto();
		dto.setIdTipoValor(TipoValorEnum.CHEQUE.getIdTipoValorString());
		dto.setImporte(importe);
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setCodCliente("12345");
		dto.setIdAnalista("u1");
		dto.setNumeroCheque("778899");
		dto.setFechaDeposito("10/01/2030");
		dto.setUsuarioModificacion("u1");
		return dto;
	}

	@Test
	public void unAvisoDePagoSeCreaSeConfirmaSeSuspendeYSeLee() throws Exception {
		// "1.500,50" is read as 1500.50, so a new cheque starts pending confirmation with that
		// whole amount as its available balance.
		ShvValValor valor = servicio.crearValor(cheque("1.500,50"));
		assertEquals(Estado.VAL_AVISO_PAGO_PENDIENTE_CONFIRMAR, valor.getWorkFlow().getEstado());
		// compareTo is used instead of equals because BigDecimal equality also compares scale.
		assertEquals(0, new BigDecimal("1500.50").compareTo(valor.getSaldoDisponible()));

		// Confirmation only carries the id and the user; the service loads the stored value
		// through the DAO double.
		ValorDto confirmacion = new ValorDto();
		confirmacion.setIdValor(valor.getIdValor());
		confirmacion.setUsuarioModificacion("admin");
		servicio.confirmarAvisoDePago(confirmacion);
		assertEquals(Estado.VAL_DISPONIBLE, valor.getWorkFlow().getEstado());
		// Confirming also closes the pending confirmation task, which the task double records with
		// the task's first argument.
		assertTrue(tareas.contains("fin CONF_AVISO_PAGO"));

		// Suspension goes through the bulk state update: the ids to change as text, the target
		// state by its description and a suspension reason id.
		BoletaConValorFiltro filtro = new BoletaConValorFiltro();
		filtro.setIdsParaModificar(valor.getIdValor().toString());
		filtro.setSelectEstado(Estado.VAL_SUSPENDIDO.descripcion());
		filtro.setIdMotivoSuspension("3");
		servicio.actualizarEstado(filtro, new UsuarioSesion("s", "u1", null));

		// The read shows the state by enum name and keeps the cheque and client data given at
		// creation.
		ValorDto leido = servicio.buscarValorModificacion(valor.getIdValor().toString());
		assertEquals(Estado.VAL_SUSPENDIDO.name(), leido.getIdEstadoValor());
		assertEquals("778899", leido.getNumeroCheque());
		assertEquals("12345", leido.getCodCliente());
	}

	@Test
	public void sinImporteElValorNoSeCrea() throws Exception {
		try {
			// An empty amount is rejected with a message naming importe.
			servicio.crearValor(cheque(""));
			fail("el importe es obligatorio");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains("importe"));
		}
		// The store stays empty, so validation ran before any insert.
		assertTrue(valores.isEmpty());
	}

	@Test
	public void unValorDisponibleNoSePuedeVolverAConfirmar() throws Exception {
		ValorDto dto = cheque("100");
		// With this flag the value is created directly as available, skipping the pending
		// confirmation state.
		dto.setGenerarValorDispoblePorDefecto(true);
		ShvValValor valor = servicio.crearValor(dto);
		assertEquals(Estado.VAL_DISPONIBLE, valor.getWorkFlow().getEstado());
		ValorDto confirmacion = new ValorDto();
		confirmacion.setIdValor(valor.getIdValor());
		try {
			// Only a value pending confirmation can be confirmed; the rejection message names the
			// current state.
			servicio.confirmarAvisoDePago(confirmacion);
			fail("solo se confirma un aviso pendiente de confirmar");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains(Estado.VAL_DISPONIBLE.name()));
		}
	}

	@Test
	public void modificarUnValorDisponibleYaUsadoEnParteConservaSuSaldo() throws Exception {
		ValorDto dto = cheque("100");
		dto.setGenerarValorDispoblePorDefecto(true);
		ShvValValor valor = servicio.crearValor(dto);
		// Sets a balance lower than the amount of 100, as if 60 had already been applied.
		valor.setSaldoDisponible(new BigDecimal("40.00"));

		ValorDto modificacion = servicio.buscarValorModificacion(valor.getIdValor().toString());
		modificacion.setObservaciones("otra observacion");
		// Only the observations change; the balance must stay at 40 and not be reset to the
		// amount.
		servicio.administrarModificar(modificacion, new UsuarioSesion("s", "u1", null));

		assertEquals(0, new BigDecimal("40.00").compareTo(valor.getSaldoDisponible()));
	}

	@Test
	public void laReversionDevuelveElImporteAlSaldoYElValorUsadoVuelveADisponible() throws Exception {
		// A simplified value is built by hand with its own workflow, then moved to available and
		// then to used.
		ShvValValorSimplificado valor = new ShvValValorSimplificado();
		valor.setSaldoDisponible(new BigDecimal("20.00"));
		ReflectionTestUtils.setField(valor, "workFlow", workflowValores.crearWorkflow("alta", "u1"));
		workflowValores.disponibilizarValor(valor.getWorkFlow(), "d", "u1");
		workflowValores.usarValor(valor.getWorkFlow(), "u", "u1");

		// Reverting 80 on a used value with a balance of 20 brings the balance to 100 and returns
		// the workflow to available.
		servicio.revertirValoresPertenecientesATransaccion(valor, new BigDecimal("80.00"), null, 3, false);

		assertEquals(0, new BigDecimal("100.00").compareTo(valor.getSaldoDisponible()));
		assertEquals(Estado.VAL_DISPONIBLE, valor.getWorkFlow().getEstado());
	}
}
