/*
 * Runs the MIC JMS services end to end through a message broker: a synchronous debt query, an
 * appropriation simulation, a rejected malformed reply, and asynchronous appropriations whose
 * replies are read back from the collections queue. A Spring context is built by hand from
 * context/beans-jms.xml, with two service beans replaced by dynamic proxies. One proxy keeps the
 * message-tracking records in a static list that every test shares. That list only grows, so the
 * tests read its last element, which ties each assertion to the record stored during that test's
 * own call.
 */
package ar.com.zalvafen.shiva.base.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.enumeradores.MensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MensajeServicioEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OkNokEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoInvocacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoProcesoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicConsultaDeudaEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.entrada.MicRespuestaRecepcionEntrada;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicConsultaDeudaSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.MicRespuestaADCSalida;
import ar.com.zalvafen.shiva.base.jms.datos.salida.agrupador.MicDebito;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsServicio;
import ar.com.zalvafen.shiva.base.jms.servicios.IMicJmsSyncServicio;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorJMS;
import ar.com.zalvafen.shiva.negocio.dto.cobros.CobMensajeriaTransaccionDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicApropiacionDeudaDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicDetalleMedioPagoDto;
import ar.com.zalvafen.shiva.negocio.dto.cobros.MicTransaccionADCDto;
import ar.com.zalvafen.shiva.negocio.servicios.IMensajeriaTransaccionServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.jms.Message;
import javax.jms.TextMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.io.ClassPathResource;

import stubs.mic.BrokerMic;

/**
 * Consultas, simulaciones e imputaciones asincronicas MIC de los servicios del proyecto, a traves del broker, contestadas por
 * el sustituto de MIC.
 */
public class MicJmsTest {

	/**
	 * Built once in iniciar and shared by all tests; service beans are fetched from it on each
	 * use.
	 */
	private static GenericApplicationContext contexto;
	/** Mensajerias que el servicio registra (la base de datos queda fuera de esta prueba). */
	private static final List<CobMensajeriaTransaccionDto> mensajerias = new ArrayList<CobMensajeriaTransaccionDto>();

	@BeforeClass
	public static void iniciar() throws Exception {
		System.setProperty("entorno", "local");
		// A free port is found only when no broker URL was given. The socket closes at the end of
		// the try, so the port is free again for the broker to bind.
		if (System.getProperty("mq.broker.url") == null) {
			try (java.net.ServerSocket libre = new java.net.ServerSocket(0)) {
				System.setProperty("mq.broker.url", "tcp://127.0.0.1:" + libre.getLocalPort());
			}
		}
		// Started after mq.broker.url is set and before the context refresh creates the JMS beans.
		BrokerMic.iniciar();
		contexto = new GenericApplicationContext();
		// A bare GenericApplicationContext does not process annotations such as @Autowired unless
		// these processors are registered.
		AnnotationConfigUtils.registerAnnotationConfigProcessors(contexto);
		PropertySourcesPlaceholderConfigurer propiedades = new PropertySourcesPlaceholderConfigurer();
		propiedades.setLocation(new ClassPathResource("shiva_local_interno.properties"));
		// With the environment set, placeholders in the XML resolve from system properties such as
		// mq.broker.url and entorno, as well as from shiva_local_interno.properties.
		propiedades.setEnvironment(contexto.getEnvironment());
		contexto.addBeanFactoryPostProcessor(propiedades);
		// Registered as a ready singleton before the XML is loaded and the context refreshed, so
		// beans that reference this name receive the proxy instead of a database-backed service.
		contexto.getBeanFactory().registerSingleton("mensajeriaTransaccionServicio", Proxy.newProxyInstance(
				MicJmsTest.class.getClassLoader(), new Class<?>[] { IMensajeriaTransaccionServicio.class }, (p, metodo, args) -> {
					// Any method whose name starts with crearTransaccionProp records its first
					// argument and returns it unchanged, so the caller gets back the same
					// instance.
					if (metodo.getName().startsWith("crearTransaccionProp")) {
						mensajerias.add((CobMensajeriaTransaccionDto) args[0]);
						return args[0];
					}
					// Finds a recorded message by operation id and transaction id using equals,
					// and by service and state using ==, which matches only the same instances.
					// When nothing matches, control falls through to the null return.
					if ("buscarMensajePorIdOperacionTransaccionYEstadoMensaje".equals(metodo.getName())) {
						for (CobMensajeriaTransaccionDto m : mensajerias) {
							if (m.getIdOperacion().equals(args[0]) && m.getIdTransaccion().equals(args[1]) && m.getServicio() == args[2]
									&& m.getEstado() == args[3]) {
								return m;
							}
						}
					}
					// hashCode and equals get working answers so the container can keep the proxy
					// in hashed collections. Every other call returns null, which raises
					// NullPointerException for any method with a primitive return type.
					return "hashCode".equals(metodo.getName()) ? 0 : "equals".equals(metodo.getName()) ? (Object) (p == args[0]) : null;
				}));
		contexto.getBeanFactory().registerSingleton("parametroServicio", Proxy.newProxyInstance(MicJmsTest.class.getClassLoader(),
				new Class<?>[] { IParametroServicio.class }, (p, metodo, args) -> null));
		new XmlBeanDefinitionReader(contexto).loadBeanDefinitions("classpath:context/beans-jms.xml");
		// Creates the beans; everything registered above must be in place before this call.
		contexto.refresh();
	}

	@Test
	public void consultaDeDeudaDevuelveLosDocumentosDelCliente() throws Exception {
		// Asks for all document types (TOD) of one client, with at most 20 rows per page.
		MicConsultaDeudaEntrada entrada = new MicConsultaDeudaEntrada();
		entrada.getListaClientes().add(new BigInteger("1000000001"));
		entrada.getInformacionFactura().setTipoComprobante(TipoComprobanteEnum.TOD);
		entrada.getInformacionPaginado().setCantidadRegistrosARetornar(20);

		MicConsultaDeudaSalida salida = servicio().consultarDeuda(entrada);

		assertEquals(OkNokEnum.OK, salida.getResultadoConsulta().getResultadoConsulta());
		// Two debits are expected for client 1000000001, and the first is then checked field by
		// field.
		assertEquals(2, salida.getListaDebitos().size());
		MicDebito factura = salida.getListaDebitos().get(0);
		assertEquals(new BigInteger("1000000001"), factura.getCodigoCliente());
		assertEquals(TipoComprobanteEnum.FAC, factura.getTipoComprobante());
		assertEquals(new BigDecimal("15000.50"), factura.getImporteAl1erVencimiento());
		assertEquals(SiNoEnum.SI, factura.getPosibilidadDestransferencia());
	}

	@Test
	public void simulacionDeApropiacionDevuelveLosImportesAplicados() throws Exception {
		MicTransaccionADCDto dto = new MicTransaccionADCDto();
		dto.setIdOperacion(1234L);
		dto.setIdTransaccion(10);
		dto.setNumeroTransaccion(1);
		dto.setModoEjecucion(SiNoEnum.NO);
		dto.getDetalleFactura().setTipoDocumento(TipoDocumentoEnum.FACTURA_NOTA_DEBITO);
		dto.getDetalleFactura().setReferenciaFactura("100000000000001");
		dto.getDetalleFactura().setImporte(new BigDecimal("1000.25"));
		MicDetalleMedioPagoDto notaCredito = new MicDetalleMedioPagoDto();
		notaCredito.setTipoMedioPago(TipoMedioPagoEnum.NOTA_CREDITO);
		notaCredito.setImporteMedioPago(new BigDecimal("400.10"));
		notaCredito.setNumeroNC(100000000000101L);
		dto.getListaMediosPago().add(notaCredito);

		MicRespuestaADCSalida salida = servicio().simularApropiarDeudaYMedioPago(dto);

		// The combined id is the operation id padded to seven digits, a dot, and the transaction
		// number padded to five digits: 1234 and 1 give "0001234.00001".
		assertEquals("0001234.00001", salida.getIdOperacionTransaccion());
		assertEquals(TipoResultadoEnum.OK, salida.getResultado().getResultadoInvocacion());
		assertEquals(new BigDecimal("1000.25"), salida.getDetalleFactura().getImporte());
		assertEquals(new BigDecimal("400.10"), salida.getListaMediosPago().get(0).getImporte());
		assertEquals(Long.valueOf(100000000000101L), salida.getListaMediosPago().get(0).getNumeroNC());
		// The record stored during this simulation is the last one appended to the shared list.
		CobMensajeriaTransaccionDto mensajeria = mensajerias.get(mensajerias.size() - 1);
		assertEquals(MensajeEstadoEnum.COMPLETADO, mensajeria.getEstado());
		assertTrue(mensajeria.getMensajeEnviado().startsWith("SIMULACION_ADC"));
	}

	@Test
	public void respuestaConCantidadNoNumericaSeRechaza() throws Exception {
		MapeadorJMS mapeador = contexto.getBean("micConsultaDeudaMapeoJMS", MapeadorJMS.class);
		// The reply is padded to the fixed length taken from the mapper's default format, which is
		// the synchronous header length plus the body length.
		int largo = mapeador.getDefaultFormatoMensajeJMS().getLontitudFijaCabeceraDeserializableSync()
				+ mapeador.getDefaultFormatoMensajeJMS().getLontitudFijaMensajeDeserializable();
		// "%-20s" left-aligns CONSULTA_DEUDA (14 characters) in a 20-character field, adding 6
		// spaces. "AB12" then fills characters 20 to 23, where the test expects the record count,
		// and the zeros pad the rest.
		StringBuilder respuesta = new StringBuilder(String.format("%-20sAB12", "CONSULTA_DEUDA"));
		while (respuesta.length() < largo) {
			respuesta.append('0');
		}
		try {
			// Deserialization is expected to stop on the non-numeric count with a NegocioExcepcion
			// that names the field. If it returns normally, fail marks the test failed.
			mapeador.deserializar(respuesta.toString(), false, true);
			fail("se esperaba el rechazo de la respuesta");
		} catch (NegocioExcepcion e) {
			assertEquals("Error en el campo cantidadRegistrosRetornados", e.getMessage());
		}
	}

	@Test
	public void apropiacionAsincronicaSeContestaEnLaColaDeRespuestas() throws Exception {
		MicRespuestaRecepcionEntrada respuesta = apropiarDeuda(4321L, new BigDecimal("1000.25"));

		// Operation 4321 and transaction number 2 give "0004321.00002".
		assertEquals("0004321.00002", respuesta.getIdOperacionTransaccion());
		assertEquals(Integer.valueOf(20), respuesta.getIdTransaccion());
		assertEquals(MensajeServicioEnum.MIC_APROP_DEUDA, respuesta.getServicio());
		assertEquals(TipoResultadoEnum.OK, respuesta.getResultado().getResultadoInvocacion());
		CobMensajeriaTransaccionDto mensajeria = mensajerias.get(mensajerias.size() - 1);
		// After the reply is read, the shared record is expected to be RECIBIDO, and its sent text
		// to contain the invoice reference.
		assertEquals(MensajeEstadoEnum.RECIBIDO, mensajeria.getEstado());
		assertTrue(mensajeria.getMensajeEnviado().contains("100000000000001"));
	}

	@Test
	public void apropiacionAsincronicaSinImporteQuedaConError() throws Exception {
		// A null amount is expected to produce a NOK reply, with the record moved to REC_ERROR and
		// the error text stored as the received reply.
		MicRespuestaRecepcionEntrada respuesta = apropiarDeuda(4322L, null);

		assertEquals(TipoResultadoEnum.NOK, respuesta.getResultado().getResultadoInvocacion());
		CobMensajeriaTransaccionDto mensajeria = mensajerias.get(mensajerias.size() - 1);
		assertEquals(MensajeEstadoEnum.REC_ERROR, mensajeria.getEstado());
		assertEquals("Sin importe a aplicar en la factura 100000000000001", mensajeria.getRespuestaRecibida());
	}

	/** Envia la apropiacion como la imputacion batch y lee su respuesta de la cola de cobros. */
	private static MicRespuestaRecepcionEntrada apropiarDeuda(Long idOperacion, BigDecimal importe) throws Exception {
		// Both callers use transaction id 20 and number 2. Only the operation id and the amount
		// change, and the operation id is what tells their replies apart in the queue.
		MicApropiacionDeudaDto dto = new MicApropiacionDeudaDto();
		dto.setIdOperacion(idOperacion);
		dto.setIdTransaccion(20);
		dto.setNumeroTransaccion(2);
		dto.setTipoInvocacion(TipoInvocacionEnum.$01);
		dto.setModoEjecucion(SiNoEnum.NO);
		dto.setUsuarioCobrador("SHIVA");
		dto.getDetalleFactura().setReferenciaFactura("100000000000001");
		dto.getDetalleFactura().setImporte(importe);
		IMicJmsServicio servicio = contexto.getBean("micJmsServicio", IMicJmsServicio.class);
		CobMensajeriaTransaccionDto mensajeria = new CobMensajeriaTransaccionDto();
		mensajeria.setIdOperacion(idOperacion);
		mensajeria.setIdTransaccion(20);
		// The service value comes from the dto, so the proxy's identity match on service finds
		// this record later.
		mensajeria.setServicio(dto.getServicio());
		mensajeria.setEstado(MensajeEstadoEnum.EN_PROCESO);
		// The record is registered through the service before sending, and the returned record is
		// attached to the dto.
		dto.setMensajeria(servicio.crearMensajeria(mensajeria));

		servicio.enviarMensaje(dto);
		// Sending is expected to move the record from EN_PROCESO to ENVIADO.
		assertEquals(MensajeEstadoEnum.ENVIADO, mensajeria.getEstado());

		// The reply is not returned by the send call; it is read from the collections control
		// queue.
		IControlJms control = contexto.getBean("micImputacionCobrosControlMQ", IControlJms.class);
		Message recibido = null;
		// la cola del broker de esta corrida puede traer respuestas de otras pruebas: se toma la de esta operacion
		for (int i = 0; i < 10 && (recibido == null || !((TextMessage) recibido).getText().contains(String.format("%07d", idOperacion))); i++) {
			recibido = control.recibirMensaje();
		}
		// Parsed as a COBRO process reply. The callers then expect the recorded message state to
		// reflect it.
		return servicio.recibirRespuesta(((TextMessage) recibido).getText(), TipoProcesoEnum.COBRO);
	}

	private static IMicJmsSyncServicio servicio() {
		// Fetched from the context on every call rather than cached.
		return contexto.getBean("micJmsSyncServicio", IMicJmsSyncServicio.class);
	}
}
