/*
 * Exercises the mass-operation service with doubles that keep in fields what it saves: the created
 * operation gets id 40, the last created file is held in archivo, and every created record goes to
 * registros. Later calls look the operation and file up again through the same doubles, so each
 * test first runs procesarArchivo and then acts on id 40. Task creation and closing are logged in
 * tareas, and created task DTOs in tareasCreadas, for the checks on tasks and amounts. The last
 * test swaps in its own record DAO and registry service to drive the Siebel pass.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoRegistroOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.negocio.mapeos.TareaMapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.impl.WorkflowOperacionesMasivasImpl;
import ar.com.zalvafen.shiva.persistencia.dao.IArchivoOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoAdjuntoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IRegistroOperacionMasivaDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasiva;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasOperacionMasivaArchivo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfTarea;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ArchivoOperacionMasivaProcesadoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.OperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TareaDto;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Operaciones masivas: alta del archivo derivada a aprobacion con sus registros, aprobacion,
 * rechazo sin observacion y anulacion en un estado que no la permite; importe de las tareas; lectura
 * de una linea DEUDA; gestionabilidad de los registros cuya factura esta en una reversion pendiente.
 */
public class OperacionMasivaServicioImplTest {

	/**
	 * One DEUDA line that the tests below read as total payment, debit owner 12345, invoice
	 * reference 998877, not migrated, and 150050 cents, that is 1500.50; two such lines make
	 * 3001.00.
	 */
	private static final String LINEA_DEUDA = "T;12345;998877;N;N;150050;12345;C1";

	private ShvMasOperacionMasiva operacion;
	private ShvMasOperacionMasivaArchivo archivo;
	private final List<ShvMasRegistro> registros = new ArrayList<ShvMasRegistro>();
	private final List<String> tareas = new ArrayList<String>();
	private final List<TareaDto> tareasCreadas = new ArrayList<TareaDto>();
	private OperacionMasivaServicioImpl servicio;

	@Before
	public void preparar() {
		Map<String, Function<Object[], Object>> operacionDao = Dobles.respuestas();
		// Keeps the new operation and gives it id 40, the id that the approval, rejection and
		// cancel calls below use.
		operacionDao.put("crear", a -> {
			operacion = (ShvMasOperacionMasiva) a[0];
			operacion.setIdOperacionMasiva(40L);
			return operacion;
		});
		operacionDao.put("buscarOperacionMasiva", a -> operacion);
		Map<String, Function<Object[], Object>> archivoDao = Dobles.respuestas();
		// Each new file replaces the previous one, so archivo always holds the last one created.
		archivoDao.put("crear", a -> archivo = (ShvMasOperacionMasivaArchivo) a[0]);
		archivoDao.put("buscarArchivoPorIdOperacionMasiva", a -> archivo);
		Map<String, Function<Object[], Object>> registroDao = Dobles.respuestas();
		registroDao.put("crear", a -> {
			registros.add((ShvMasRegistro) a[0]);
			return a[0];
		});
		// Returns the saved records whose state equals the first argument; the other arguments are
		// ignored.
		registroDao.put("buscarRegistroByEstadoAndIdOperacionMasiva",
				a -> registros.stream().filter(r -> r.getEstado().equals(a[0])).collect(Collectors.toList()));
		Map<String, Function<Object[], Object>> generico = Dobles.respuestas();
		// Sequence values follow the record count: 900 before the first record is saved, 901 after
		// it.
		generico.put("proximoValorSecuencia", a -> Long.valueOf(900 + registros.size()));
		Map<String, Function<Object[], Object>> tarea = Dobles.respuestas();
		// Both add calls return true, so the && always runs the second one and logs alta as well
		// as the DTO.
		tarea.put("crearTareaOperacionMasiva", a -> tareas.add("alta") && tareasCreadas.add((TareaDto) a[0]));
		tarea.put("crearTareaRechazoAprobacionOperacionMasiva", a -> tareasCreadas.add((TareaDto) a[0]));
		// Logs "fin" followed by the first argument.
		tarea.put("finalizarTareaCorrecto", a -> tareas.add("fin " + a[0]));

		servicio = new OperacionMasivaServicioImpl();
		ReflectionTestUtils.setField(servicio, "operacionMasivaDao", Dobles.de(IOperacionMasivaDao.class, operacionDao));
		ReflectionTestUtils.setField(servicio, "archivoOperacionMasivaDao", Dobles.de(IArchivoOperacionMasivaDao.class, archivoDao));
		ReflectionTestUtils.setField(servicio, "registroOperacionMasivaDao", Dobles.de(IRegistroOperacionMasivaDao.class, registroDao));
		ReflectionTestUtils.setField(servicio, "documentoAdjuntoDao", Dobles.de(IDocumentoAdjuntoDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "empresaDao", Dobles.de(IEmpresaDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "segmentoDao", Dobles.de(ISegmentoDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "motivoCobroDao", Dobles.de(IMotivoCobroDao.class, Dobles.respuestas()));
		ReflectionTestUtils.setField(servicio, "genericoDao", Dobles.de(IGenericoDao.class, generico));
		ReflectionTestUtils.setField(servicio, "tareaServicio", Dobles.de(ITareaServicio.class, tarea));
		ReflectionTestUtils.setField(servicio, "ldapServicio", Dobles.de(ILdapServicio.class, Dobles.respuestas()));
		// The real workflow implementation is used, passed through Dobles.workflow, so the states
		// asserted below come from it.
		ReflectionTestUtils.setField(servicio, "workflowOperacionesMasivas", Dobles.workflow(new WorkflowOperacionesMasivasImpl()));
	}

	/**
	 * Builds a new-operation request, with no id set, for a DEUDA file whose name ends in _01; the
	 * given text becomes the file content as ISO-8859-1 bytes.
	 */
	private OperacionMasivaDto alta(String contenido) {
		OperacionMasivaDto dto = new OperacionMasivaDto();
		dto.setIdEmpresa("TA");
		dto.setIdSegmento("OCO");
		dto.setIdMotivo("1");
		dto.setIdAnalista("u1");
		dto.setNombreArchivo("DEUDA_20300101_01.txt");
		dto.setFileBytes(contenido.getBytes(StandardCharsets.ISO_8859_1));
		return dto;
	}

	@Test
	public void unArchivoSeDerivaAAprobacionConSusRegistrosYSeAprueba() throws Exception {
		// The lines end with \n and \r\n; each ending must still yield exactly one record.
		ArchivoOperacionMasivaProcesadoDto procesado = servicio.procesarArchivo(alta(LINEA_DEUDA + "\n" + LINEA_DEUDA + "\r\n"), true);

		// Two records whose amounts add up to 3001.00, both saved in the state that waits for
		// Siebel data.
		assertEquals(2, procesado.getCantRegistros());
		assertEquals(Estado.MAS_PENDIENTE_APROBACION.descripcion(), procesado.getEstado());
		assertEquals(0, new BigDecimal("3001.00").compareTo(archivo.getImporteTotal()));
		assertEquals(2, registros.size());
		assertEquals(EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL, registros.get(0).getEstado());
		assertTrue(tareas.contains("alta"));

		OperacionMasivaDto aprobacion = new OperacionMasivaDto();
		aprobacion.setIdOperacionMasiva(40L);
		// Approval moves the operation to pending processing and stamps the authorization date on
		// the file.
		servicio.aprobarOperacionMasivaCambiarEstadoWorkFlow(aprobacion, new UsuarioSesion("s", "sup", null), "ok");
		assertEquals(Estado.MAS_PENDIENTE_PROCESAR, operacion.getWorkFlow().getEstado());
		assertTrue(archivo.getFechaAutorizacion() != null);
	}

	@Test
	public void validarEnLaEdicionNoGuardaElArchivoYGuardarLoDeriva() throws Exception {
		// This call has no id and already stores the file through the crear double; the name check
		// below depends on that.
		servicio.procesarArchivo(alta(LINEA_DEUDA), false);
		OperacionMasivaDto edicion = alta(LINEA_DEUDA + "\n" + LINEA_DEUDA);
		edicion.setIdOperacionMasiva(40L);
		edicion.setNombreArchivo("DEUDA_20300101_02.txt");
		// Validating only, the edit of operation 40 leaves the stored file as it was, so its name
		// is still _01.
		servicio.procesarArchivo(edicion, false);
		assertEquals("DEUDA_20300101_01.txt", archivo.getNombreArchivo());

		// Saving the edit derives it to approval again and stores the new file.
		assertEquals(Estado.MAS_PENDIENTE_APROBACION.descripcion(), servicio.procesarArchivo(edicion, true).getEstado());
		assertEquals("DEUDA_20300101_02.txt", archivo.getNombreArchivo());
	}

	@Test
	public void elRechazoRequiereObservacion() throws Exception {
		servicio.procesarArchivo(alta(LINEA_DEUDA), true);
		OperacionMasivaDto rechazo = new OperacionMasivaDto();
		rechazo.setIdOperacionMasiva(40L);
		try {
			// An empty observation must raise ValidacionExcepcion before any change, leaving the
			// workflow in pending approval.
			servicio.rechazarAprobacionOperacionMasivaCambiarEstadoWorkFlow(rechazo, new UsuarioSesion("s", "sup", null), "");
			fail("sin observacion no se rechaza");
		} catch (ValidacionExcepcion e) {
			assertEquals(Estado.MAS_PENDIENTE_APROBACION, operacion.getWorkFlow().getEstado());
		}
	}

	@Test
	public void lasTareasDeAprobacionYDeRechazoGuardanElImporteDelArchivo() throws Exception {
		// The two lines make the file total 3001.00.
		servicio.procesarArchivo(alta(LINEA_DEUDA + "\n" + LINEA_DEUDA), true);
		OperacionMasivaDto rechazo = new OperacionMasivaDto();
		rechazo.setIdOperacionMasiva(40L);
		servicio.rechazarAprobacionOperacionMasivaCambiarEstadoWorkFlow(rechazo, new UsuarioSesion("s", "sup", null), "revisar");

		// One DTO comes from the task created at upload, the other from the rejection task.
		assertEquals(2, tareasCreadas.size());
		for (TareaDto tarea : tareasCreadas) {
			// Each DTO is mapped to the persisted task to read the amount on its mass-operation
			// detail; compareTo ignores scale, so 3001.0 would pass as well.
			ShvWfTarea fila = (ShvWfTarea) new TareaMapeador().map(tarea, null);
			assertEquals(0, new BigDecimal("3001.00").compareTo(fila.getTareaOperacionMasiva().getImporte()));
		}
	}

	@Test
	public void unaOperacionPendienteDeAprobacionNoSeAnula() throws Exception {
		servicio.procesarArchivo(alta(LINEA_DEUDA), true);
		try {
			// The cancel call takes the id as text; in pending approval it must fail with a
			// message that names that state.
			servicio.anularOperacionMasiva("40", "u1");
			fail("pendiente de aprobacion no admite anulacion");
		} catch (ValidacionExcepcion e) {
			assertTrue(e.getMessage().contains(Estado.MAS_PENDIENTE_APROBACION.descripcion()));
		}
	}

	@Test
	public void unaLineaDeudaSeLeeConSuImporteEnCentavos() throws Exception {
		// registro is called straight on the class with the split line; the -1 limit keeps
		// trailing empty fields.
		ShvMasRegistroAplicarDeuda registro = (ShvMasRegistroAplicarDeuda) OperacionMasivaServicioImpl.registro(TipoArchivoOperacionMasivaEnum.DEUDA,
				LINEA_DEUDA.split(";", -1));
		assertEquals(TipoPagoEnum.PAGO_TOTAL, registro.getTipoOperacion());
		assertEquals(Long.valueOf(12345), registro.getClientesSiebel().getClienteDuenoDebito());
		assertEquals(Long.valueOf(998877), registro.getNumeroReferenciaFactura());
		assertEquals(SiNoEnum.NO, registro.getDeudaMigrada());
		// 150050 cents read as 1500.50.
		assertEquals(0, new BigDecimal("1500.50").compareTo(registro.getImporte()));
	}

	@Test
	public void laGestionabilidadMarcaErrorShivaLaFacturaEnUnaReversionPendiente() throws Exception {
		// One DEUDA record and one DSIST record, built from raw lines.
		List<ShvMasRegistro> pendientes = Arrays.asList(
				OperacionMasivaServicioImpl.registro(TipoArchivoOperacionMasivaEnum.DEUDA, LINEA_DEUDA.split(";", -1)),
				OperacionMasivaServicioImpl.registro(TipoArchivoOperacionMasivaEnum.DSIST, "12345;998877;300,00;N;A1;20240101".split(";", -1)));
		// Clears the Siebel client data and sets the waiting-for-Siebel state on each record.
		for (ShvMasRegistro registro : pendientes) {
			registro.setClientesSiebel(null);
			registro.setEstado(EstadoRegistroOperacionMasivaEnum.PENDIENTE_DATOS_SIEBEL);
		}
		Map<String, Function<Object[], Object>> registroDao = Dobles.respuestas();
		// Returns these two records whatever states are asked for.
		registroDao.put("buscarRegistrosOperacionMasivaByEstadoAndEstadosOperacionMasiva", a -> pendientes);
		Map<String, Function<Object[], Object>> cobroOnline = Dobles.respuestas();
		// Answers true only when the reference passed is 998877.
		cobroOnline.put("obtenerMarcaDebitoEnDescobrosPendienteProcesoByNumeroRefMic", a -> Long.valueOf(998877).equals(a[0]));
		OperacionMasivaRegistroServicioImpl gestionabilidad = new OperacionMasivaRegistroServicioImpl();
		ReflectionTestUtils.setField(gestionabilidad, "cobroOnlineServicio", Dobles.de(ICobroOnlineServicio.class, cobroOnline));
		ReflectionTestUtils.setField(gestionabilidad, "parametroServicio", Dobles.de(IParametroServicio.class, Dobles.respuestas()));
		// The real registry service is plugged in with these doubles, and the record DAO set in
		// preparar is replaced.
		ReflectionTestUtils.setField(servicio, "operacionMasivaRegistroServicio", gestionabilidad);
		ReflectionTestUtils.setField(servicio, "registroOperacionMasivaDao", Dobles.de(IRegistroOperacionMasivaDao.class, registroDao));

		servicio.procesarTareaOperacionesMasivasSiebel(10, 10);

		// Every record must end in ERROR_SHIVA.
		for (ShvMasRegistro registro : pendientes) {
			assertEquals(EstadoRegistroOperacionMasivaEnum.ERROR_SHIVA, registro.getEstado());
		}
	}
}
