/*
 * Starts an embedded, non-persistent ActiveMQ broker and one listener on the *.*.PEDIDO queues.
 * The listener parses each fixed-width request with the beans-jms.xml formats and replies with
 * values copied from the request or read from deudas.txt, creditos.txt and acuerdos.txt.
 * Synchronous replies reuse the request's message id, and asynchronous ones go to the matching
 * RESPUESTA queue.
 */
package stubs.mic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.ProducerBrokerExchange;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.MessageId;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;

import ar.com.zalvafen.shiva.base.jms.util.JmsUtilidad;
import ar.com.zalvafen.shiva.base.jms.util.definicion.Campo;
import ar.com.zalvafen.shiva.base.jms.util.definicion.CampoAEnviarJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.FormatoMensajeJMS;
import ar.com.zalvafen.shiva.base.jms.util.definicion.TipoDatoEnum;

/**
 * Sustituto de MIC y FAC sobre IBM MQ: un broker ActiveMQ embebido en mq.broker.url de
 * shiva_&lt;entorno&gt;_interno.properties y un respondedor que lee las colas "*.*.PEDIDO" y contesta
 * cada pedido en su cola de respuesta (JMSReplyTo), con el mismo id de mensaje que el pedido (como
 * MQ con "pass message id"). Los mensajes se leen y arman con los formatos de context/beans-jms.xml;
 * la cabecera (servicio) decide la respuesta: consulta de deuda o creditos (los documentos de los
 * clientes pedidos en deudas.txt / creditos.txt), simulacion de apropiacion (devuelve los importes
 * que se pidio aplicar), de cargo (intereses del 2% del importe regulado) y de descobro (OK), y
 * consultas FAC de acuerdos y clientes (acuerdos.txt). Los pedidos asincronicos de imputacion (sin
 * cola de respuesta) se contestan en la cola RESPUESTA de su contrato con el resultado de cada uno.
 */
public final class BrokerMic {

	private static final String PROPIEDAD_ID_ORIGEN = "STUB_ID_PEDIDO";
	private static BrokerService broker;
	private static Connection conexion;

	private BrokerMic() {
	}

	public static synchronized void iniciar() throws Exception {
		if (broker != null) {
			return;
		}
		ResourceBundle propiedades = ResourceBundle.getBundle("shiva_" + System.getProperty("entorno", "local") + "_interno");
		String url = System.getProperty("mq.broker.url", propiedades.getString("mq.broker.url"));
		BrokerService nuevo = new BrokerService();
		nuevo.setBrokerName("mic");
		nuevo.setPersistent(false);
		nuevo.setUseJmx(false);
		nuevo.setPlugins(new BrokerPlugin[] { BrokerMic::mismoIdQueElPedido });
		nuevo.addConnector(url);
		nuevo.start();
		nuevo.waitUntilStarted();
		broker = nuevo;

		// With create=false this in-VM connection fails instead of starting a second broker, so it
		// needs the broker named mic started just above.
		conexion = new ActiveMQConnectionFactory("vm://mic?create=false").createConnection();
		Session session = conexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageProducer productor = session.createProducer(null);
		Respondedor respondedor = new Respondedor(propiedades);
		session.createConsumer(new ActiveMQQueue("*.*.PEDIDO")).setMessageListener(pedido -> {
			try {
				String texto = ((TextMessage) pedido).getText();
				if (pedido.getJMSReplyTo() == null) {
					// Pedido asincronico (imputacion): la respuesta va a la cola RESPUESTA del contrato
					String respuesta = respondedor.responderAsincronico(texto);
					if (respuesta != null) {
						TextMessage mensaje = session.createTextMessage(respuesta);
						mensaje.setJMSCorrelationID(pedido.getJMSMessageID());
						// For example, a request on A.B.PEDIDO is answered on A.B.RESPUESTA,
						// linked to it by the correlation id.
						productor.send(new ActiveMQQueue(((ActiveMQQueue) pedido.getJMSDestination()).getQueueName()
								.replace("PEDIDO", "RESPUESTA")), mensaje);
					}
					return;
				}
				String respuesta = respondedor.responder(texto);
				if (respuesta != null) {
					TextMessage mensaje = session.createTextMessage(respuesta);
					// The request id travels as a property because the broker assigns message ids
					// on send; the plugin below moves it into the reply's id.
					mensaje.setStringProperty(PROPIEDAD_ID_ORIGEN, pedido.getJMSMessageID());
					mensaje.setJMSCorrelationID(pedido.getJMSMessageID());
					productor.send(pedido.getJMSReplyTo(), mensaje);
				}
			} catch (Exception e) {
				System.err.println("MIC sustituto: pedido no respondido: " + e);
			}
		});
		conexion.start();
		System.out.println("Broker MQ y MIC en " + url);
	}

	/** La respuesta lleva como id el del pedido: el cliente la espera con el selector JMSMessageID. */
	private static Broker mismoIdQueElPedido(Broker siguiente) {
		return new BrokerFilter(siguiente) {
			@Override
			public void send(ProducerBrokerExchange intercambio, org.apache.activemq.command.Message mensaje) throws Exception {
				Object idPedido = mensaje.getProperty(PROPIEDAD_ID_ORIGEN);
				if (idPedido != null) {
					mensaje.setMessageId(new MessageId(idPedido.toString()));
				}
				super.send(intercambio, mensaje);
			}
		};
	}

	/** Lee pedidos y arma respuestas con los formatos de los mensajes. */
	static final class Respondedor {

		private static final Pattern ELEMENTO = Pattern.compile("(\\w+)\\.(\\d+)\\.(.+)");
		private final Map<String, FormatoMensajeJMS> formatos = new HashMap<String, FormatoMensajeJMS>();
		private final Map<String, String> grupos = new HashMap<String, String>();
		private final FormatoMensajeJMS formatoRecepcion;
		private final String servicioRecepcion;

		Respondedor(ResourceBundle propiedades) {
			DefaultListableBeanFactory fabrica = new DefaultListableBeanFactory();
			new XmlBeanDefinitionReader(fabrica).loadBeanDefinitions("classpath:context/beans-jms.xml");
			String[][] servicios = { { "mq.mic.consulta.deuda.servicio", "formatoMicConsultaDeuda" },
					{ "mq.mic.consulta.credito.servicio", "formatoMicConsultaCredito" },
					{ "mq.mic.simulacion.adc.servicio", "formatoMicADC" },
					{ "mq.mic.simulacion.cargo.servicio", "formatoMicGeneracionCargo" },
					{ "mq.mic.simulacion.descobro.servicio", "formatoMicDescobro" },
					{ "mq.fac.consulta.acuerdo.servicio", "formatoFacConsultaAcuerdo" },
					{ "mq.fac.consulta.cliente.servicio", "formatoFacConsultaCliente" } };
			for (String[] servicio : servicios) {
				String nombre = propiedades.getString(servicio[0]);
				formatos.put(nombre, fabrica.getBean(servicio[1], FormatoMensajeJMS.class));
				grupos.put(nombre, servicio[1]);
			}
			formatoRecepcion = fabrica.getBean("formatoMicRespuestaRecepcion", FormatoMensajeJMS.class);
			servicioRecepcion = propiedades.getString("mq.mic.recepcion.servicio");
		}

		/**
		 * Respuesta a un pedido de imputacion (apropiacion, desapropiacion, confirmacion, cargo,
		 * descobro): devuelve sus ids y el resultado; una apropiacion de deuda sin importe a aplicar
		 * se rechaza.
		 */
		String responderAsincronico(String pedido) throws Exception {
			// The service name is the first 20 characters; a shorter request throws, which the
			// listener just logs, so no reply is sent.
			FormatoMensajeJMS formato = formatos.get(pedido.substring(0, 20).trim());
			if (formato == null) {
				System.err.println("MIC sustituto: servicio desconocido " + pedido.substring(0, 20).trim());
				return null;
			}
			Map<String, String> valores = leer(formato, pedido);
			if (!sinCeros(valores.get("idOperacionDescobroMensajeria")).isEmpty()) {
				valores.put("idOperacion", valores.get("idOperacionDescobroMensajeria"));
			}
			Map<String, String> respuesta = new LinkedHashMap<String, String>();
			resultadoOk(valores, respuesta);
			respuesta.put("idTransaccion", valores.get("idTransaccion"));
			String tipo = valores.get("tipoInvocacion.valor");
			if (("01".equals(tipo) || "03".equals(tipo)) && sinCeros(valores.get("detalleFactura.importe")).isEmpty()) {
				respuesta.put("resultado.resultadoInvocacion", "NOK");
				respuesta.put("resultado.codigoError", "0200");
				respuesta.put("resultado.descripcionError", "Sin importe a aplicar en la factura " + valores.get("detalleFactura.referenciaFactura"));
			}
			return armar(formatoRecepcion, servicioRecepcion, respuesta);
		}

		String responder(String pedido) throws Exception {
			String servicio = pedido.substring(0, 20).trim();
			FormatoMensajeJMS formato = formatos.get(servicio);
			if (formato == null) {
				System.err.println("MIC sustituto: servicio desconocido " + servicio);
				return null;
			}
			Map<String, String> valores = leer(formato, pedido);
			Map<String, String> respuesta = new LinkedHashMap<String, String>();
			switch (grupos.get(servicio)) {
			case "formatoMicConsultaDeuda":
				consultar(valores, "deudas.txt", "listaDebitos", respuesta);
				break;
			case "formatoMicConsultaCredito":
				consultar(valores, "creditos.txt", "listaCreditos", respuesta);
				break;
			case "formatoMicADC":
				resultadoOk(valores, respuesta);
				respuesta.put("detalleFactura.referenciaFactura", valores.get("detalleFactura.referenciaFactura"));
				respuesta.put("detalleFactura.importe", valores.get("detalleFactura.importe"));
				for (int i = 1; valores.containsKey("listaMediosPago." + i + ".importe"); i++) {
					for (String campo : new String[] { "importe", "cuentaRemanente", "numeroNC" }) {
						respuesta.put("listaMediosPago." + i + "." + campo, valores.get("listaMediosPago." + i + "." + campo));
					}
				}
				break;
			case "formatoMicGeneracionCargo":
				resultadoOk(valores, respuesta);
				BigInteger regulado = new BigInteger(valores.get("detalleGeneracionCargos.importeRegulado"));
				respuesta.put("detalleInteresesGenerados.interesesGeneradosRegulados",
						regulado.multiply(BigInteger.valueOf(2)).divide(BigInteger.valueOf(100)).toString());
				break;
			case "formatoMicDescobro":
				resultadoOk(valores, respuesta);
				break;
			default:
				consultarFac(valores, grupos.get(servicio).endsWith("Cliente"), respuesta);
			}
			return armar(formato, servicio, respuesta);
		}

		/** Documentos de los clientes pedidos (hasta las repeticiones del grupo de respuesta). */
		private void consultar(Map<String, String> pedido, String archivo, String grupo, Map<String, String> respuesta)
				throws IOException {
			List<String> clientes = new ArrayList<String>();
			for (int i = 1; pedido.containsKey("listaClientes." + i + ".cliente"); i++) {
				String cliente = sinCeros(pedido.get("listaClientes." + i + ".cliente"));
				if (!cliente.isEmpty()) {
					clientes.add(cliente);
				}
			}
			int encontrados = 0;
			for (Map<String, String> documento : datos(archivo)) {
				// Client codes are compared without leading zeros, and at most 20 matching rows
				// are returned, numbered from 1 in file order.
				if (clientes.contains(sinCeros(documento.get("codigoCliente"))) && encontrados < 20) {
					encontrados++;
					for (Map.Entry<String, String> campo : documento.entrySet()) {
						respuesta.put(grupo + "." + encontrados + "." + campo.getKey(), campo.getValue());
					}
				}
			}
			respuesta.put("cantidadRegistrosRetornados", String.valueOf(encontrados));
			respuesta.put("cantidadRegistrosTotales", String.valueOf(encontrados));
			respuesta.put("resultadoConsulta", encontrados > 0 ? "OK" : "NOK");
			if (encontrados == 0) {
				respuesta.put("codigoError", "0100");
				respuesta.put("descripcionError", "No se encontraron documentos para los clientes");
			}
		}

		private void consultarFac(Map<String, String> pedido, boolean clientePorAcuerdo, Map<String, String> respuesta) throws IOException {
			int encontrados = 0;
			for (Map<String, String> acuerdo : datos("acuerdos.txt")) {
				boolean coincide = clientePorAcuerdo ? igual(acuerdo, pedido, "numeroAcuerdo")
						: igual(acuerdo, pedido, "numeroAcuerdo") || igual(acuerdo, pedido, "numeroLinea") || igual(acuerdo, pedido, "numeroCliente");
				// At most 10 agreements are listed; a client lookup stops at the first agreement
				// with that number.
				if (coincide && encontrados < 10) {
					encontrados++;
					if (clientePorAcuerdo) {
						respuesta.put("numeroCliente", acuerdo.get("numeroCliente"));
						break;
					}
					for (String campo : new String[] { "numeroAcuerdo", "estadoAcuerdo", "fechaComienzoAcuerdoFactura",
							"fechaFinalizacionAcuerdoFactura", "fechaUltimaFactura" }) {
						respuesta.put("listaAcuerdoFacturacion." + encontrados + "." + campo, acuerdo.get(campo));
					}
				}
			}
			respuesta.put("retorno.indicadorError", encontrados > 0 ? "N" : "Y");
			respuesta.put("retorno.codigoError", encontrados > 0 ? "0000" : "9980");
			respuesta.put("retorno.cantRegistrosRetornados", String.valueOf(encontrados));
		}

		private static boolean igual(Map<String, String> acuerdo, Map<String, String> pedido, String campo) {
			String valor = sinCeros(pedido.get(campo));
			return !valor.isEmpty() && valor.equals(sinCeros(acuerdo.get(campo)));
		}

		private static void resultadoOk(Map<String, String> pedido, Map<String, String> respuesta) {
			// For example, idOperacion 00123 and an empty idSecuencia give 0000123.00000.
			respuesta.put("idOperacionTransaccion", String.format("%07d.%05d", Long.parseLong("0" + sinCeros(pedido.get("idOperacion"))),
					Long.parseLong("0" + sinCeros(pedido.get("idSecuencia")))));
			respuesta.put("resultado.resultadoInvocacion", "OK");
		}

		/** Valores del pedido por nombre de campo; los de un grupo como "grupo.n.campo". */
		private static Map<String, String> leer(FormatoMensajeJMS formato, String pedido) {
			Map<String, String> valores = new HashMap<String, String>();
			int posicion = formato.getLontitudFijaCabeceraSerializable();
			for (Campo campo : formato.getCamposSerializableOrdenada()) {
				if (TipoDatoEnum.AGRUPADOR.equals(campo.getTipoDato())) {
					for (int i = 1; i <= campo.getLongitud(); i++) {
						for (Campo agrupado : campo.getAgrupadorOrdenada()) {
							valores.put(campo.getNombre() + "." + i + "." + agrupado.getNombre(),
									pedido.substring(posicion, posicion + agrupado.getLongitud()).trim());
							posicion += agrupado.getLongitud();
						}
					}
				} else {
					valores.put(campo.getNombre(), pedido.substring(posicion, posicion + campo.getLongitud()).trim());
					posicion += campo.getLongitud();
				}
			}
			return valores;
		}

		/** Arma la respuesta con el formato de respuesta del servicio. */
		private static String armar(FormatoMensajeJMS formato, String servicio, Map<String, String> valores) throws Exception {
			FormatoMensajeJMS respuesta = new FormatoMensajeJMS();
			respuesta.setLontitudFijaCabeceraSerializable(formato.getLontitudFijaCabeceraDeserializableSync());
			respuesta.setCamposSerializable(formato.getCamposDeserializableOrdenada());
			List<CampoAEnviarJMS> campos = new ArrayList<CampoAEnviarJMS>();
			for (Map.Entry<String, String> valor : valores.entrySet()) {
				Matcher grupo = ELEMENTO.matcher(valor.getKey());
				// Keys like listaDebitos.3.importe become group, index 3 and field;
				// resultado.codigoError has no index, so it goes as a plain field name.
				if (grupo.matches()) {
					campos.add(new CampoAEnviarJMS(grupo.group(1), grupo.group(3), Integer.valueOf(grupo.group(2)), valor.getValue()));
				} else {
					campos.add(new CampoAEnviarJMS(valor.getKey(), null, null, valor.getValue()));
				}
			}
			return JmsUtilidad.generarMensaje(respuesta, campos, servicio);
		}

		/**
		 * Filas de un archivo de datos de stubs/mic: las lineas "#" son comentarios, la primera de
		 * las otras nombra los campos (separador ';').
		 */
		private static List<Map<String, String>> datos(String archivo) throws IOException {
			List<Map<String, String>> filas = new ArrayList<Map<String, String>>();
			try (BufferedReader lector = new BufferedReader(new InputStreamReader(BrokerMic.class.getResourceAsStream(archivo),
					StandardCharsets.UTF_8))) {
				String[] nombres = null;
				for (String linea = lector.readLine(); linea != null; linea = lector.readLine()) {
					if (linea.startsWith("#") || linea.trim().isEmpty()) {
						continue;
					}
					if (nombres == null) {
						nombres = linea.split(";");
					} else {
						// The -1 limit keeps trailing empty columns, so a row with a blank last
						// value still has one entry per name.
						String[] columnas = linea.split(";", -1);
						Map<String, String> fila = new LinkedHashMap<String, String>();
						for (int i = 0; i < nombres.length; i++) {
							fila.put(nombres[i], columnas[i]);
						}
						filas.add(fila);
					}
				}
			}
			return filas;
		}

		private static String sinCeros(String valor) {
			return valor == null ? "" : valor.trim().replaceFirst("^0+", "");
		}
	}
}
