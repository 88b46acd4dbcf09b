/*
 * Answers cargo requests with an id counting up from 500001 per instance and a mora of 0.1% of the
 * importe per day between the two yyyy/MM/dd dates, where negative spans give zero. A missing or
 * non-positive importe gives NOK 0002. usuarioCobrador, tipoOperacion and modoOperacion are
 * ignored.
 */
package stubs.soap;

import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.DetCargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.RespuestaCargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.Resultadocargo;
import ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.WebServiceCalipsoCargosPortType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.jws.WebService;

/**
 * Sustituto del servicio de generacion de cargos de Calipso (WebServiceCalipsoCargosPortType): da un
 * id de movimiento MER nuevo y calcula la mora al 0,1% diario entre fechaDesde y fechaHasta (sin mora
 * si tipoMora es BONIFICA_VTO); rechaza importes no positivos.
 */
@WebService(endpointInterface = "ar.com.zalvafen.shiva.presentacion.wsdl.calipso.cargos.WebServiceCalipsoCargosPortType",
		targetNamespace = "urn:WSDL", serviceName = "WebServiceCalipsoCargosService", portName = "WebServiceCalipsoCargosPort")
public class CalipsoCargos implements WebServiceCalipsoCargosPortType {

	private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	private final AtomicLong movimientos = new AtomicLong(500000);

	@Override
	public RespuestaCargo generacionCargo(String idOperacionShiva, String idTransaccionShiva, String usuarioCobrador,
			String tipoOperacion, String modoOperacion, DetCargo detalleCargo) {
		RespuestaCargo respuesta = new RespuestaCargo();
		respuesta.setIdTransaccionShiva(idOperacionShiva + "." + idTransaccionShiva);
		Resultadocargo resultado = new Resultadocargo();
		if (detalleCargo == null || detalleCargo.getImporte() == null || detalleCargo.getImporte().signum() <= 0) {
			resultado.setResultado("NOK");
			resultado.setCodigoerror("0002");
			resultado.setDescripcionerror("Importe del cargo invalido");
			respuesta.setResultado(resultado);
			return respuesta;
		}
		BigDecimal mora = BigDecimal.ZERO;
		if (!"BONIFICA_VTO".equals(detalleCargo.getTipoMora()) && !isVacio(detalleCargo.getFechaDesde()) && !isVacio(detalleCargo.getFechaHasta())) {
			long dias = ChronoUnit.DAYS.between(LocalDate.parse(detalleCargo.getFechaDesde(), FECHA), LocalDate.parse(detalleCargo.getFechaHasta(), FECHA));
			mora = detalleCargo.getImporte().multiply(new BigDecimal("0.001")).multiply(BigDecimal.valueOf(Math.max(dias, 0)))
					.setScale(2, RoundingMode.HALF_UP);
		}
		respuesta.setIdMovMer(BigInteger.valueOf(movimientos.incrementAndGet()));
		respuesta.setMontoCalculadoMora(mora);
		respuesta.setMontoACuenta(detalleCargo.getImporte());
		respuesta.setInteresesBonificados(detalleCargo.getImporteBonificacionIntereses());
		respuesta.setMonedaIntereses(detalleCargo.getMonedaCargo());
		resultado.setResultado("OK");
		resultado.setCodigoerror("");
		resultado.setDescripcionerror("");
		respuesta.setResultado(resultado);
		return respuesta;
	}

	private static boolean isVacio(String texto) {
		return texto == null || texto.isEmpty();
	}
}
