/*
 * Tests the web validator for value slips against Spring BeanPropertyBindingResult objects.
 * valorCompleto builds a cash value for creation with every field the validator requires, and each
 * test breaks one thing and reads the error code left on the field. Other tests cover the
 * ValoresDto wrapper, whose errors use the "valorDto." path, the search filter's date order, and
 * the attachment check. That check reports by throwing ValidacionExcepcion instead of recording
 * errors.
 */
package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionExcepcion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValoresDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.BoletaConValorFiltro;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.validation.BeanPropertyBindingResult;

/**
 * Reglas de pantalla de los valores: obligatorios (la fecha de deposito del cheque y del cheque diferido), formatos, rangos y comprobantes.
 */
public class BoletaConValorValidacionWebTest {

	/**
	 * JUnit makes one instance of the class for each test method, so each test gets its own
	 * validator.
	 */
	private final BoletaConValorValidacionWeb validador = new BoletaConValorValidacionWeb();

	@BeforeClass
	public static void entorno() {
		// Sets the "entorno" property before any instance, and so any validator, is created.
		System.setProperty("entorno", "local");
	}

	/**
	 * Returns a value that passes validation: a cash value for CREATE with company, segment,
	 * client, analyst, motive and an amount. The amount "1.234,56" uses dots for thousands and a
	 * comma for decimals.
	 */
	private static ValorDto valorCompleto() {
		ValorDto valor = new ValorDto();
		valor.setOperation(Constantes.CREATE);
		valor.setIdEmpresa("TA");
		valor.setIdSegmento("OG");
		valor.setCodCliente("123");
		valor.setIdAnalista("U1");
		valor.setIdTipoValor(String.valueOf(TipoValorEnum.EFECTIVO.getIdTipoValor()));
		valor.setIdMotivo("3");
		valor.setImporte("1.234,56");
		return valor;
	}

	@Test
	public void valorCompletoNoTieneErrores() {
		// The bound object is read back from the result, so the validator and the result share the
		// same target.
		BeanPropertyBindingResult errores = new BeanPropertyBindingResult(valorCompleto(), "valorDto");
		validador.validate(errores.getTarget(), errores);
		assertFalse(errores.hasErrors());
	}

	@Test
	public void campoObligatorioVacioDaSuError() {
		ValorDto valor = valorCompleto();
		// A value of spaces only is taken as empty. Exactly one error is expected, which shows
		// that the other fields are not touched.
		valor.setCodCliente("  ");
		BeanPropertyBindingResult errores = new BeanPropertyBindingResult(valor, "valorDto");
		validador.validate(valor, errores);
		assertEquals(1, errores.getErrorCount());
		assertEquals(BoletaConValorValidacionWeb.OBLIGATORIO, errores.getFieldError("codCliente").getCode());
	}

	@Test
	public void importeMalFormadoYChequeSinNumero() {
		ValorDto valor = valorCompleto();
		// "12.34.5" does not fit the amount format. Switching to CHEQUE makes the cheque number
		// required, and the origin bank is given so that it gives no error.
		valor.setImporte("12.34.5");
		valor.setIdTipoValor(String.valueOf(TipoValorEnum.CHEQUE.getIdTipoValor()));
		valor.setIdBancoOrigen("007");
		BeanPropertyBindingResult errores = new BeanPropertyBindingResult(valor, "valorDto");
		validador.validate(valor, errores);
		assertEquals(BoletaConValorValidacionWeb.FORMATO_IMPORTE, errores.getFieldError("importe").getCode());
		assertEquals(BoletaConValorValidacionWeb.OBLIGATORIO, errores.getFieldError("numeroCheque").getCode());
		assertNull(errores.getFieldError("idBancoOrigen"));
	}

	@Test
	public void chequeYChequeDiferidoSinFechaDeDeposito() {
		// Both cheque kinds are checked in one loop. With the number, the bank and the due date
		// filled in, the missing deposit date must be the one and only error.
		for (TipoValorEnum tipo : new TipoValorEnum[] {TipoValorEnum.CHEQUE, TipoValorEnum.CHEQUE_DIFERIDO}) {
			ValorDto valor = valorCompleto();
			valor.setIdTipoValor(tipo.getIdTipoValorString());
			valor.setNumeroCheque("4455");
			valor.setIdBancoOrigen("007");
			valor.setFechaVencimiento("10/03/2024");
			BeanPropertyBindingResult errores = new BeanPropertyBindingResult(valor, "valorDto");
			validador.validate(valor, errores);
			assertEquals(1, errores.getErrorCount());
			assertEquals(BoletaConValorValidacionWeb.OBLIGATORIO, errores.getFieldError("fechaDeposito").getCode());
		}
	}

	@Test
	public void valoresDtoUsaLaRutaDelValor() {
		ValorDto valor = valorCompleto();
		// A null company inside the wrapped value is reported under the nested path
		// "valorDto.idEmpresa".
		valor.setIdEmpresa(null);
		ValoresDto valores = new ValoresDto();
		valores.setValorDto(valor);
		BeanPropertyBindingResult errores = new BeanPropertyBindingResult(valores, "valoresDto");
		validador.validarValoresDto(valores, errores);
		assertEquals(BoletaConValorValidacionWeb.OBLIGATORIO, errores.getFieldError("valorDto.idEmpresa").getCode());
	}

	@Test
	public void filtroConFechasInvertidas() {
		BoletaConValorFiltro filtro = new BoletaConValorFiltro();
		// The from date is later than the to date, so the error goes on fechaDesde.
		filtro.setFechaDesde("10/03/2024");
		filtro.setFechaHasta("01/03/2024");
		BeanPropertyBindingResult errores = new BeanPropertyBindingResult(filtro, "filtro");
		validador.validate(filtro, errores);
		assertEquals(BoletaConValorValidacionWeb.FECHA_DESDE_HASTA, errores.getFieldError("fechaDesde").getCode());
	}

	@Test
	public void comprobanteVacioOSinDescripcion() {
		try {
			// An empty file with a description fails as "vacio". A one-byte file with a blank
			// description fails as "descripcion", so the content is checked before the
			// description. fail() runs only if no exception is thrown.
			validador.validarComprobantes(new MockMultipartFile("f", "a.pdf", "application/pdf", new byte[0]), "desc");
			fail();
		} catch (ValidacionExcepcion e) {
			assertEquals("error.comprobante.vacio", e.getLeyenda());
		}
		try {
			validador.validarComprobantes(new MockMultipartFile("f", "a.pdf", "application/pdf", new byte[] {1}), " ");
			fail();
		} catch (ValidacionExcepcion e) {
			assertEquals("error.comprobante.descripcion", e.getLeyenda());
		}
	}
}
