package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.DetCREclientes;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Detclientes;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.IdDocumentoAgru;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Informaciontagetikcalipso;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.ListaCreditosdetalle;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.ListaCreditosresultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.ListaDebitosresultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Listadebitosdetalle;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Listapaginado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.Listaresultado;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.WebServiceConsultasOnlinePortType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

/**
 * Sustituto de las consultas online de deuda y creditos de Calipso (WebServiceConsultasOnlinePortType):
 * devuelve los documentos de stubs/soap/calipso.properties de los clientes pedidos, filtrados por
 * acuerdo y moneda, paginados por idDocCtasCob (devuelve los siguientes al ultimo informado). Un
 * filtro vacio o en cero no filtra.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito.WebServiceConsultasOnlinePortType",
		targetNamespace = "urn:WSDL", serviceName = "WebServiceConsultasOnlineService", portName = "WebServiceConsultasOnlinePort")
public class CalipsoConsultasOnline implements WebServiceConsultasOnlinePortType {

	private final DatosSoap datos = new DatosSoap("calipso.properties");

	@Override
	public ListaDebitosresultado consultaDeudaFiltroCalipso(Detclientes listaClientes, IdDocumentoAgru idDocumento,
			String fechaVencimientoDesde, String fechaVencimientoHasta, String fechaCotizacion, BigInteger acuerdo, String moneda,
			BigInteger cantidadRegistrosARetornar, BigInteger ultimoIdDocCtasCob, String ultimaFechaDocumento, String ultimoClienteDocumento) {
		List<String[]> encontrados = buscar("deuda.", listaClientes == null ? null : listaClientes.getIdClienteLegado(), moneda);
		ListaDebitosresultado respuesta = new ListaDebitosresultado();
		Listadebitosdetalle detalle = new Listadebitosdetalle();
		List<String[]> pagina = pagina(encontrados, acuerdo, cantidadRegistrosARetornar, ultimoIdDocCtasCob);
		for (String[] r : pagina) {
			Listadebitosdetalle.Debito debito = new Listadebitosdetalle.Debito();
			debito.setIdClienteLegado(r[0]);
			debito.setIdDocumento(documento(r));
			debito.setIdDocCtasCob(new BigInteger(r[5]));
			debito.setFechaEmision(r[6]);
			debito.setFechaVencimiento(r[7]);
			debito.setMonedaOriginalFactura(r[8]);
			debito.setImporte1erVencimientoMonedaOrigen(new BigDecimal(r[9]));
			debito.setImporte1erVencimientoPesificado(new BigDecimal(r[9]));
			debito.setSaldo1erVencimientoMonedaOrigen(new BigDecimal(r[10]));
			debito.setSaldoPesificado(new BigDecimal(r[10]));
			debito.setTipoCambioActual(BigDecimal.ONE);
			debito.setMarcaReclamo("N");
			debito.setMarcaMigradoDeimos("N");
			debito.setCodigoAcuerdoFacturacion(r[11]);
			debito.setEstadoAcuerdoFacturacion("ACTIVO");
			Informaciontagetikcalipso tagetik = new Informaciontagetikcalipso();
			tagetik.setRazonSocialCliente(r[12]);
			tagetik.setCuit(r[13]);
			debito.setInformacionTagetikCalipso(tagetik);
			detalle.getDebito().add(debito);
		}
		respuesta.setListaDebitos(detalle);
		respuesta.setListaPaginado(paginado(encontrados.size(), pagina.size()));
		respuesta.setResultado(ok());
		return respuesta;
	}

	@Override
	public ListaCreditosresultado consultaCreditoFiltroCalipso(DetCREclientes listaClientes, String tipoMedioPago,
			String fechaDesde, String fechaHasta, BigInteger acuerdo, String moneda, BigInteger cantidadRegistrosARetornar,
			BigInteger ultimoIdDocCuentasCobranzaCTA, String ultimaFechaCTA, String ultimoClienteCTA,
			BigInteger ultimoIdDocCuentasCobranzaNC, String ultimaFechaNC, String ultimaClienteNC) {
		List<String[]> encontrados = buscar("credito.", listaClientes == null ? null : listaClientes.getIdClienteLegado(), moneda);
		ListaCreditosresultado respuesta = new ListaCreditosresultado();
		ListaCreditosdetalle detalle = new ListaCreditosdetalle();
		List<String[]> pagina = pagina(encontrados, null, cantidadRegistrosARetornar, ultimoIdDocCuentasCobranzaCTA);
		for (String[] r : pagina) {
			ListaCreditosdetalle.CreditoCalipso credito = new ListaCreditosdetalle.CreditoCalipso();
			credito.setIdClienteLegado(r[0]);
			credito.setIdDocumento(documento(r));
			credito.setIdDocCtasCob(new BigInteger(r[5]));
			credito.setFechaEmision(r[6]);
			credito.setFechaVencimiento(r[7]);
			credito.setMoneda(r[8]);
			credito.setImporteMonedaOrigen(new BigDecimal(r[9]));
			credito.setImportePesificado(new BigDecimal(r[9]));
			credito.setSaldoMonedaOrigen(new BigDecimal(r[10]));
			credito.setSaldoPesificado(new BigDecimal(r[10]));
			credito.setTipoCambio(BigDecimal.ONE);
			credito.setMarcaReclamo("N");
			credito.setMarcaMigradoDeimos("N");
			detalle.getCreditoCalipso().add(credito);
		}
		respuesta.setListaCreditos(detalle);
		respuesta.setListaPaginado(paginado(encontrados.size(), pagina.size()));
		respuesta.setResultado(ok());
		return respuesta;
	}

	/** Registros de los clientes pedidos (con el id de cliente al frente), filtrados por moneda. */
	private List<String[]> buscar(String prefijo, List<BigInteger> clientes, String moneda) {
		List<String[]> lista = new ArrayList<String[]>();
		if (clientes != null) {
			for (BigInteger cliente : clientes) {
				for (String[] r : datos.registros(prefijo + cliente + ".")) {
					String[] conCliente = new String[r.length + 1];
					conCliente[0] = cliente.toString();
					System.arraycopy(r, 0, conCliente, 1, r.length);
					if (moneda == null || moneda.isEmpty() || "TODOS".equals(moneda) || moneda.equals(conCliente[8])) {
						lista.add(conCliente);
					}
				}
			}
		}
		return lista;
	}

	private List<String[]> pagina(List<String[]> registros, BigInteger acuerdo, BigInteger cantidad, BigInteger ultimoId) {
		List<String[]> pagina = new ArrayList<String[]>();
		for (String[] r : registros) {
			boolean acuerdoOk = cero(acuerdo) || (r.length > 11 && acuerdo.toString().equals(r[11]));
			boolean posterior = cero(ultimoId) || new BigInteger(r[5]).compareTo(ultimoId) > 0;
			if (acuerdoOk && posterior && (cero(cantidad) || pagina.size() < cantidad.intValue())) {
				pagina.add(r);
			}
		}
		return pagina;
	}

	private static boolean cero(BigInteger numero) {
		return numero == null || numero.signum() == 0;
	}

	private static IdDocumentoAgru documento(String[] r) {
		IdDocumentoAgru id = new IdDocumentoAgru();
		id.setTipoComprobante(r[1]);
		id.setClaseComprobante(r[2]);
		id.setSucursalComprobante(r[3]);
		id.setNumeroComprobante(r[4]);
		return id;
	}

	private static Listapaginado paginado(int totales, int retornados) {
		Listapaginado paginado = new Listapaginado();
		paginado.setCantidadRegistrosTotales(BigInteger.valueOf(totales));
		paginado.setCantidadRegistrosRetornados(BigInteger.valueOf(retornados));
		return paginado;
	}

	private static Listaresultado ok() {
		Listaresultado resultado = new Listaresultado();
		resultado.setResultadoImputacion("OK");
		resultado.setCodigoError("");
		resultado.setDescripcionError("");
		return resultado;
	}
}
