package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.Cheque;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.Cliente;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesEntrada;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesPortType;
import ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesSalida;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

/**
 * Sustituto de la consulta de cheques de ICE (ConsultaChequesPortType): filtra los cheques de
 * stubs/soap/ice.properties por cliente, banco, numero, importe (centavos) y fecha de cobro
 * (ddMMaaaa), y pagina por posicion desde el ultimo registro procesado. Rechaza usuario vacio.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques.ConsultaChequesPortType",
		targetNamespace = "http://service.ws.ice.teco.com.ar", serviceName = "ConsultaCheques", portName = "ConsultaChequesHttpSoap11Endpoint")
public class IceConsultaCheques implements ConsultaChequesPortType {

	private final DatosSoap datos = new DatosSoap("ice.properties");

	@Override
	public ConsultaChequesSalida consultaCheques(ConsultaChequesEntrada entrada) {
		ConsultaChequesSalida salida = new ConsultaChequesSalida();
		if (entrada.getUsuario() == null || entrada.getUsuario().isEmpty()) {
			salida.setResultadoInvocacion("NOK");
			salida.setCodigoRetorno("01");
			salida.setDescripcionRetorno("Usuario no informado");
			return salida;
		}
		List<String[]> encontrados = new ArrayList<String[]>();
		for (String[] r : datos.registros("cheque.")) {
			if (coincide(entrada, r)) {
				encontrados.add(r);
			}
		}
		int desde = vacio(entrada.getUltimoRegistroProcesado()) ? 0 : Integer.parseInt(entrada.getUltimoRegistroProcesado());
		int cantidad = vacio(entrada.getCantidadARetornar()) ? encontrados.size() : Integer.parseInt(entrada.getCantidadARetornar());
		for (String[] r : encontrados.subList(Math.min(desde, encontrados.size()), Math.min(desde + cantidad, encontrados.size()))) {
			Cheque cheque = new Cheque();
			cheque.setIdCheque(r[0]);
			Cliente cliente = new Cliente();
			cliente.setIdClienteLegado(r[1]);
			cliente.setRazonSocial(r[2]);
			cheque.getClientes().add(cliente);
			cheque.setBancoEmisorCheque(r[3]);
			cheque.setCodigoBancoDeCobro(r[4]);
			cheque.setNumeroCheque(r[5]);
			cheque.setImporteCheque(Long.valueOf(r[6]));
			cheque.setFechaDeCobro(r[7]);
			cheque.setMoneda(r[8]);
			salida.getCheques().add(cheque);
		}
		salida.setCantidadRegistrosDevueltos(salida.getCheques().size());
		salida.setCantidadDeRegistrosTotales(encontrados.size());
		salida.setResultadoInvocacion("OK");
		salida.setCodigoRetorno("00");
		salida.setDescripcionRetorno("");
		return salida;
	}

	private static boolean coincide(ConsultaChequesEntrada e, String[] r) {
		long importe = Long.parseLong(r[6]);
		return (e.getClientes().isEmpty() || e.getClientes().contains(r[1]))
				&& (e.getBancos().isEmpty() || e.getBancos().contains(r[3]))
				&& (vacio(e.getNumeroDeCheque()) || e.getNumeroDeCheque().equals(r[5]))
				&& (vacio(e.getCodigoBancoCobro()) || e.getCodigoBancoCobro().equals(r[4]))
				&& (vacio(e.getImporteDesde()) || importe >= Long.parseLong(e.getImporteDesde()))
				&& (vacio(e.getImporteHasta()) || importe <= Long.parseLong(e.getImporteHasta()))
				&& (vacio(e.getFechaCobroDesde()) || r[7].compareTo(aaaammdd(e.getFechaCobroDesde())) >= 0)
				&& (vacio(e.getFechaCobroHasta()) || r[7].compareTo(aaaammdd(e.getFechaCobroHasta())) <= 0);
	}

	private static String aaaammdd(String ddmmaaaa) {
		return ddmmaaaa.substring(4, 8) + ddmmaaaa.substring(2, 4) + ddmmaaaa.substring(0, 2);
	}

	private static boolean vacio(String texto) {
		return texto == null || texto.isEmpty();
	}
}
