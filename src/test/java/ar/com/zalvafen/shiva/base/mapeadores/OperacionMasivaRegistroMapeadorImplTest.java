/*
 * Checks that OperacionMasivaRegistroMapeadorImpl copies a MIC bulk-operation input record into
 * the persistence model that matches its operation type. Each test builds a record of one type
 * with transaction id 77, fills some response and credit or debit fields, maps it onto a new model
 * and reads the model back. A record of another type is expected to be rejected.
 */
package ar.com.zalvafen.shiva.base.mapeadores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.impl.OperacionMasivaRegistroMapeadorImpl;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaRegistroEntrada;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;

import java.math.BigDecimal;

import org.junit.Test;

public class OperacionMasivaRegistroMapeadorImplTest {

	private final OperacionMasivaRegistroMapeadorImpl mapeador = new OperacionMasivaRegistroMapeadorImpl();

	/**
	 * Sets only the operation type and the transaction id. Every other group stays empty, and the
	 * mapping has to cope with that.
	 */
	private MicOperacionMasivaRegistroEntrada registro(TipoArchivoOperacionMasivaEnum tipo) {
		MicOperacionMasivaRegistroEntrada registro = new MicOperacionMasivaRegistroEntrada();
		registro.getParametrosGenerales().setTipoInvocacion(tipo);
		registro.getParametrosGenerales().setIdTransaccion(77L);
		return registro;
	}

	@Test
	public void vuelcaLaRespuestaDelCreditoEnGanancias() throws Exception {
		MicOperacionMasivaRegistroEntrada registro = registro(TipoArchivoOperacionMasivaEnum.GNCIA);
		registro.getDatosRespuestaCredito().setResultadoConsulta(TipoResultadoEnum.OK);
		registro.getDatosCreditoAplicadoCliente().setCodigoCliente(1234567L);
		registro.getDatosCreditoAplicadoDatosGenerales().setSaldo(new BigDecimal("150.25"));
		registro.getDatosCreditoAplicadoMedioPago().setCuenta(99L);

		// mapRegistroEntrada takes the raw record and an empty model of the expected type; the
		// result is cast back to that type.
		ShvMasRegistroGanancias modelo = (ShvMasRegistroGanancias) mapeador.mapRegistroEntrada(registro.getRegistro(), new ShvMasRegistroGanancias());

		assertEquals(TipoResultadoEnum.OK, modelo.getResultadoConsultaCredito());
		// The debit response group was never set, so its result stays null.
		assertNull(modelo.getResultadoConsultaDebito());
		// Numeric codes and accounts are stored as text: 1234567L becomes "1234567" and 99L
		// becomes "99".
		assertEquals("1234567", modelo.getCreditoCodigoCliente());
		assertEquals(new BigDecimal("150.25"), modelo.getCreditoGralSaldo());
		assertEquals("99", modelo.getCreditoMedioPagoCuenta());
		assertEquals(Long.valueOf(77L), modelo.getIdTransaccion());
	}

	@Test
	public void guardaLosImportesDelDebitoConFormatoDePantalla() throws Exception {
		MicOperacionMasivaRegistroEntrada registro = registro(TipoArchivoOperacionMasivaEnum.DSIST);
		registro.getDatosRespuestaDebito().setResultadoConsulta(TipoResultadoEnum.NOK);
		registro.getDatosRespuestaDebito().setCodigoError("E01");
		registro.getDatosDebitoImputadoDatosGenerales().setImportePrimerVencimiento(new BigDecimal("1234.5"));

		ShvMasRegistroDesistimiento modelo = (ShvMasRegistroDesistimiento) mapeador.mapRegistroEntrada(registro.getRegistro(), new ShvMasRegistroDesistimiento());

		assertEquals(TipoResultadoEnum.NOK, modelo.getResultadoConsultaDebito());
		assertEquals("E01", modelo.getCodigoErrorDebito());
		// Debit amounts are stored in display form, with '.' for thousands, ',' for decimals and
		// two decimal places: 1234.5 becomes "$1.234,50".
		assertEquals("$1.234,50", modelo.getDebitoImputadoGralImportePrimerVencimiento());
	}

	@Test(expected = NegocioExcepcion.class)
	public void rechazaUnRegistroDeOtraOperatoria() throws Exception {
		// A GNCIA record mapped onto a desistimiento model is expected to throw NegocioExcepcion.
		mapeador.mapRegistroEntrada(registro(TipoArchivoOperacionMasivaEnum.GNCIA).getRegistro(), new ShvMasRegistroDesistimiento());
	}
}
