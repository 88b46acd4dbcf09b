/*
 * Converts the positional text exchanged with the Mic for mass operations to and from record
 * objects. serializar walks a MicOperacionMasivaSalida and emits one header line, one body line
 * per record and one footer line, each built by RegistroUtilidad.generarLinea from name/value
 * pairs and the default record format. deserializar receives an already created REG and a String[]
 * of columns, picks a private filler by the REG's runtime class, and fills that same instance.
 * Each filler reads columns through the obtenerValor overloads and the enum helpers, which use
 * each MicOperacionMasivaCamposEntradaEnum constant's position, length, class and type. Header
 * problems are reported to ValidarAuxiliarSingleton so parsing can go on, while the other fillers
 * let NegocioExcepcion propagate to the caller.
 */
package ar.com.zalvafen.shiva.base.registros.mapeos;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.REG;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoConceptoTercerosEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaReclamoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoArchivoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClienteTagetikEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRegistroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoResultadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.MapeadorREG;
import ar.com.zalvafen.shiva.base.registros.datos.MicOperacionMasivaCabeceraPie;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosAcuerdoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosClienteImputadoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCobranzasGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoClienteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoDacotaEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoGralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosDebitoImputadoTagetikEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaDatosRespuestaGeneralesEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.agrupador.MicOperacionMasivaParametrosEntrada;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivaCamposEntradaEnum;
import ar.com.zalvafen.shiva.base.registros.datos.entrada.enumeradores.MicOperacionMasivacAgrupacionCamposEntradaEnum;
import ar.com.zalvafen.shiva.base.registros.datos.salida.MicOperacionMasivaSalida;
import ar.com.zalvafen.shiva.base.registros.datos.salida.agrupador.MicOperacionMasivaRegistroSalida;
import ar.com.zalvafen.shiva.base.registros.util.RegistroUtilidad;
import ar.com.zalvafen.shiva.base.registros.util.definicion.CampoAEnviarREG;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ValidarAuxiliarSingleton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Clase encargada de serializar y deserializar los registros de las
 * operaciones masivas intercambiadas con el Mic
 * 
 */
public class MicOperacionMasivaMapeador extends MapeadorREG {

	/**
	 * Constante con la cantidad de campos de los datos de la
	 * cabecera/pie(cabecerapie) para el archivo del Mic
	 */
	private static final int CANT_CAMPOS_CABECERA = 3;

	/**
	 * Builds the whole outgoing file as one string, in the order header, every detail record in
	 * list order, then footer. Only the detail section guards most values against null, writing an
	 * empty string instead. The header, footer, identifiers and amounts are read without such
	 * guards, so they must be populated before calling.
	 */
	@Override
	public String serializar(final REG reg) throws NegocioExcepcion {

		// The cast accepts only a MicOperacionMasivaSalida. Any other REG subclass fails here with
		// ClassCastException before any text is produced.
		final MicOperacionMasivaSalida datosAEnviar = (MicOperacionMasivaSalida) reg;

		// Lines from generarLinea are appended back to back. No separator is added here, so the
		// result is exactly the concatenation of the three sections.
		final StringBuffer mensaje = new StringBuffer("");

		/***********************************************************************
		 * CABECERA
		 **********************************************************************/

		/*
		 * Encabezado. Un registro con los datos que identifican al archivo y su
		 * cantidad de registros.
		 */
		final List<CampoAEnviarREG> listaCamposCabecera = new ArrayList<CampoAEnviarREG>();
		// The record type is written by its enum constant name, not by a code. A null type or a
		// null header object throws NullPointerException here.
		listaCamposCabecera.add(new CampoAEnviarREG("tipoRegistro", datosAEnviar.getCabecera().getTipoRegistro()
				.name()));
		// String.valueOf turns the header count into decimal text. The count is taken as supplied
		// and is not recomputed from the number of detail records.
		listaCamposCabecera.add(new CampoAEnviarREG("cantidadRegistros", String.valueOf(datosAEnviar.getCabecera()
				.getCantidadRegistros())));
		// Dates in this format are written by Utilidad.formatDateAAAAMMDD. The same helper is used
		// for every date column in the body and footer.
		listaCamposCabecera.add(new CampoAEnviarREG("fechaProcesamiento", Utilidad.formatDateAAAAMMDD(datosAEnviar
				.getCabecera().getFechaProcesamiento())));
		// The literal "cabecera" tells generarLinea which section of the default format the field
		// list belongs to. The body and footer pass "cuerpo" and "pie".
		mensaje.append(RegistroUtilidad.generarLinea(getDefaultFormatoRegistro(), listaCamposCabecera, "cabecera"));

		/***********************************************************************
		 * DETALLES
		 **********************************************************************/

		for (final MicOperacionMasivaRegistroSalida registro : datosAEnviar.getRegistros()) {

			/*
			 * Parametros Generales
			 */
			final List<CampoAEnviarREG> listaCamposCuerpo = new ArrayList<CampoAEnviarREG>();
			// Each detail line starts with the general parameters. Its record type is written by
			// enum name, as in the header, and has no null guard.
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoRegistro", registro.getParametrosGenerales()
					.getTipoRegistro().name()));
			// The mass-operation identifier is written through String.valueOf without a null
			// guard, unlike the optional debit and payment fields further down.
			listaCamposCuerpo.add(new CampoAEnviarREG("idOperacionMasiva", String.valueOf(registro
					.getParametrosGenerales().getIdOperacionMasiva())));
			// The invocation type goes out by its getCodigo value, not by its enum name. The DEUDA
			// check further down compares this same enum.
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoInvocacion", registro.getParametrosGenerales()
					.getTipoInvocacion().getCodigo()));
			// Operation and transaction identifiers follow the same unguarded String.valueOf
			// pattern as idOperacionMasiva.
			listaCamposCuerpo.add(new CampoAEnviarREG("idOperacion", String.valueOf(registro.getParametrosGenerales()
					.getIdOperacion())));
			listaCamposCuerpo.add(new CampoAEnviarREG("idTransaccion", String.valueOf(registro.getParametrosGenerales()
					.getIdTransaccion())));
			// The collector user is passed straight through. A null here reaches generarLinea as
			// null instead of an empty string.
			listaCamposCuerpo.add(new CampoAEnviarREG("usuarioCobrador", registro.getParametrosGenerales()
					.getUsuarioCobrador()));
			// The ordering sequence is written as decimal text through String.valueOf.
			listaCamposCuerpo.add(new CampoAEnviarREG("secuencialOrdenamiento", String.valueOf(registro
					.getParametrosGenerales().getSecuencialOrdenamiento())));

			/*
			 * Datos Generales
			 */
			String importeFormateado = Utilidad.formatCurrencySacarPunto(Utilidad.formatCurrencyBDAgregandoDecimales(
					registro.getDatosGenerales().getImporte(), 2).toString());
			// importeFormateado holds the main amount after formatCurrencyBDAgregandoDecimales
			// with two decimals and formatCurrencySacarPunto. The same variable is reassigned for
			// each later amount column, so each add must follow its own assignment.
			listaCamposCuerpo.add(new CampoAEnviarREG("importe", importeFormateado));
			// From here on most optional values use the same pattern: the empty string when the
			// getter returns null, otherwise the enum name, a code or String.valueOf. A null
			// currency therefore gives an empty column.
			listaCamposCuerpo.add(new CampoAEnviarREG("moneda", registro.getDatosGenerales().getMoneda() != null ? registro
					.getDatosGenerales().getMoneda().name() : ""));

			/*
			 * Datos Debitos
			 */
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoOperacion", registro.getDatosDebitos().getTipoOperacion() != null ? registro
					.getDatosDebitos().getTipoOperacion().getDescripcionCorta() : ""));
			// Debit owner client. It is written with String.valueOf only when present, so an
			// absent owner gives an empty column instead of the text "null".
			listaCamposCuerpo.add(new CampoAEnviarREG("clienteDuenoDebito", registro.getDatosDebitos().getClienteDuenoDebito() != null ? String.valueOf(registro
					.getDatosDebitos().getClienteDuenoDebito()) : ""));
			// The document type is written by its codigo() value, not its name. A null type gives
			// an empty column.
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoDocumento", registro.getDatosDebitos().getTipoDocumento() != null ? registro
					.getDatosDebitos().getTipoDocumento().codigo() : ""));

			// The invoice reference number is converted with String.valueOf when present and left
			// empty otherwise.
			listaCamposCuerpo.add(new CampoAEnviarREG("numeroReferenciaFactura", registro.getDatosDebitos()
					.getNumeroReferenciaFactura() != null ? String.valueOf(registro.getDatosDebitos()
					.getNumeroReferenciaFactura()) : ""));

			// Yes/no style flags such as destransferirTerceros are written by getDescripcionCorta.
			// Null gives an empty column.
			listaCamposCuerpo.add(new CampoAEnviarREG("destransferirTerceros", registro.getDatosDebitos()
					.getDestransferirTerceros() != null ? registro.getDatosDebitos().getDestransferirTerceros()
					.getDescripcionCorta() : ""));
			// Migrated-debt flag. It uses the same getDescripcionCorta-or-empty rule as
			// destransferirTerceros.
			listaCamposCuerpo.add(new CampoAEnviarREG("deudaMigrada", registro.getDatosDebitos().getDeudaMigrada() != null ? registro.getDatosDebitos()
					.getDeudaMigrada().getDescripcionCorta() : ""));
			// Agreement owner client. It is written as text when present and empty otherwise.
			listaCamposCuerpo.add(new CampoAEnviarREG("clienteDuenoAcuerdo", registro.getDatosDebitos().getClienteDuenoAcuerdo() != null ? String.valueOf(registro
					.getDatosDebitos().getClienteDuenoAcuerdo()) : ""));
			// Destination billing agreement of the debit section. The charge section writes its
			// own destination agreement under the distinct name acuerdoFacturacionDestino1.
			listaCamposCuerpo.add(new CampoAEnviarREG("acuerdoFacturacionDestino", registro.getDatosDebitos()
					.getAcuerdoFacturacionDestino() != null ? String.valueOf(registro.getDatosDebitos()
					.getAcuerdoFacturacionDestino()) : ""));

			/*
			 * CUIDADO CON REGLAS DE NEGOCIO EN EL MAPEADOR
			 * 
			 * FIXME revisar si se puede resolver de otra forma
			 * 
			 * Si la accion sobre los intereses es BV, el tipoInvocacion es
			 * DEUDA y el porcentaje de Bonificacion es menor que 100, enviamos
			 * TC y el valor del porcentaje de Bonificacion como String.
			 */
			String porcentajeBonificacionInteresesFormateado = "";
			// Four conditions must hold together: action BV, invocation DEUDA, a non-null
			// percentage and a percentage below 100. The null test comes before the comparison, so
			// unboxing a null percentage cannot throw. Example: BV, DEUDA and 40 send action TC
			// with percentage "40". BV with 100, or any other invocation, keeps BV and sends an
			// empty percentage.
			if (TratamientoInteresesEnum.BV.equals(registro.getDatosDebitos().getAccionSobreIntereses())
					&& TipoArchivoOperacionMasivaEnum.DEUDA.equals(registro.getParametrosGenerales()
							.getTipoInvocacion())
					&& registro.getDatosDebitos().getPorcentajeBonificacionIntereses() != null
					&& registro.getDatosDebitos().getPorcentajeBonificacionIntereses() < 100L) {

				// This overwrites the action on the caller's record object, so the change to TC
				// persists after serialization. A second serialization of the same object no
				// longer sees BV, so the rule does not fire again.
				registro.getDatosDebitos().setAccionSobreIntereses(TratamientoInteresesEnum.TC);

				// Long.toString yields plain digits, for example 40 becomes "40". This is the only
				// case in which the percentage column is non-empty.
				porcentajeBonificacionInteresesFormateado = registro.getDatosDebitos()
						.getPorcentajeBonificacionIntereses().toString();
			}

			// The action is read after the rule above, so a rewritten record sends TC. Other
			// actions are sent by enum name, and null gives an empty column.
			listaCamposCuerpo.add(new CampoAEnviarREG("accionSobreIntereses", registro.getDatosDebitos()
					.getAccionSobreIntereses() != null ? registro.getDatosDebitos().getAccionSobreIntereses().name()
					: ""));
			// The bonus-interest amount goes through the same two-step amount formatting and has
			// no null guard, unlike most debit fields.
			importeFormateado = Utilidad.formatCurrencySacarPunto(Utilidad.formatCurrencyBDAgregandoDecimales(registro
					.getDatosDebitos().getImporteBonificacionIntereses(), 2).toString());
			// The formatted bonus amount is added immediately after reassignment, before the
			// variable is reused for the charge amounts.
			listaCamposCuerpo.add(new CampoAEnviarREG("importeBonificacionIntereses", importeFormateado));
			// The percentage stays an empty string unless the BV/DEUDA/below-100 rule set it.
			listaCamposCuerpo.add(new CampoAEnviarREG("porcentajeBonificacionIntereses",
					porcentajeBonificacionInteresesFormateado));

			/*
			 * Datos Medio de Pago
			 */
			listaCamposCuerpo.add(new CampoAEnviarREG("clienteDuenoCredito", registro.getDatosMedioPago()
					.getClienteDuenoCredito() != null ? String.valueOf(registro.getDatosMedioPago()
					.getClienteDuenoCredito()) : ""));
			// Payment medium type is written by enum name, or empty when null.
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoMedioPago", registro.getDatosMedioPago().getTipoMedioPago() != null ? registro
					.getDatosMedioPago().getTipoMedioPago().name() : ""));
			// Account number is written as text when present.
			listaCamposCuerpo.add(new CampoAEnviarREG("cuenta", registro.getDatosMedioPago().getCuenta() != null ? String.valueOf(registro
					.getDatosMedioPago().getCuenta()) : ""));
			// The remainder type is rendered through String.valueOf, which uses the enum's
			// toString rather than name() or a code as the neighbouring fields do.
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoRemanente", registro.getDatosMedioPago().getTipoRemanente() != null ? String.valueOf(registro
					.getDatosMedioPago().getTipoRemanente()) : ""));
			// The credit note reference number is written as text when present and left empty
			// otherwise.
			listaCamposCuerpo.add(new CampoAEnviarREG("numeroReferenciaNC", registro.getDatosMedioPago()
					.getNumeroReferenciaNC() != null ? String.valueOf(registro.getDatosMedioPago()
					.getNumeroReferenciaNC()) : ""));
			// The migrated-credit flag uses getDescripcionCorta, as the other flags do.
			listaCamposCuerpo.add(new CampoAEnviarREG("creditoMigrado", registro.getDatosMedioPago().getCreditoMigrado() != null ? registro
					.getDatosMedioPago().getCreditoMigrado().getDescripcionCorta() : ""));

			/*
			 * Datos Ganancias
			 */
			listaCamposCuerpo.add(new CampoAEnviarREG("fechaValorGanancias", Utilidad.formatDateAAAAMMDD(registro
					.getDatosGanancia().getFechaValorGanancias())));

			/*
			 * Datos Desistimiento
			 */
			listaCamposCuerpo.add(new CampoAEnviarREG("numeroActaDesistimiento", registro.getDatosDesistimiento()
					.getNumeroActaDesistimiento() != null ? registro.getDatosDesistimiento()
					.getNumeroActaDesistimiento() : ""));
			// The act signing date passes directly to formatDateAAAAMMDD, with no guard at this
			// level. What a null date produces depends on that helper.
			listaCamposCuerpo.add(new CampoAEnviarREG("fechaFirmaActaDesistimiento", Utilidad
					.formatDateAAAAMMDD(registro.getDatosDesistimiento().getFechaFirmaActaDesistimiento())));

			/*
			 * Datos Reintegro
			 */
			listaCamposCuerpo.add(new CampoAEnviarREG("tramiteReintegro", registro.getDatosReintegro()
					.getTramiteReintegro() != null ? String.valueOf(registro.getDatosReintegro().getTramiteReintegro())
					: ""));
			// Reimbursement date, formatted like the other dates.
			listaCamposCuerpo.add(new CampoAEnviarREG("fechaAltaTramiteReintegro", Utilidad.formatDateAAAAMMDD(registro
					.getDatosReintegro().getFechaAltaTramiteReintegro())));
			// Reimbursement type by enum name, or empty when null.
			listaCamposCuerpo.add(new CampoAEnviarREG("tipoReintegro", registro.getDatosReintegro().getTipoReintegro() != null ? registro
					.getDatosReintegro().getTipoReintegro().name() : ""));

			/*
			 * Datos Cargo Proximo Factura
			 */
			listaCamposCuerpo.add(new CampoAEnviarREG("fechaValorCargo", Utilidad.formatDateAAAAMMDD(registro
					.getDatosCargoProximaFactura().getFechaValorCargo())));
			// Client code for the next-invoice charge, as text when present.
			listaCamposCuerpo.add(new CampoAEnviarREG("codigoCliente", registro.getDatosCargoProximaFactura()
					.getCodigoCliente() != null ? String.valueOf(registro.getDatosCargoProximaFactura()
					.getCodigoCliente()) : ""));
			// The name gets a trailing 1 because the debit section already sends a field called
			// acuerdoFacturacionDestino. Without the suffix, two entries would share one name
			// within the same body line.
			listaCamposCuerpo.add(new CampoAEnviarREG("acuerdoFacturacionDestino1", registro
					.getDatosCargoProximaFactura().getAcuerdoFacturacionDestino() != null ? String.valueOf(registro
					.getDatosCargoProximaFactura().getAcuerdoFacturacionDestino()) : ""));
			// Destination line is written as text when present.
			listaCamposCuerpo.add(new CampoAEnviarREG("lineaDestino", registro.getDatosCargoProximaFactura()
					.getLineaDestino() != null ? String.valueOf(registro.getDatosCargoProximaFactura()
					.getLineaDestino()) : ""));
			// Regulated amount uses the two-step amount format. It is reassigned into
			// importeFormateado before being added.
			importeFormateado = Utilidad.formatCurrencySacarPunto(Utilidad.formatCurrencyBDAgregandoDecimales(registro
					.getDatosCargoProximaFactura().getImporteRegulado(), 2).toString());
			// Adds the regulated amount formatted just above.
			listaCamposCuerpo.add(new CampoAEnviarREG("importeRegulado", importeFormateado));
			// Currency of the regulated amount, by enum name or empty.
			listaCamposCuerpo.add(new CampoAEnviarREG("monedaImporteRegulado", registro.getDatosCargoProximaFactura()
					.getMonedaImporteRegulado() != null ? registro.getDatosCargoProximaFactura()
					.getMonedaImporteRegulado().name() : ""));
			// Non-regulated amount, formatted the same way and again stored in the shared
			// variable.
			importeFormateado = Utilidad.formatCurrencySacarPunto(Utilidad.formatCurrencyBDAgregandoDecimales(registro
					.getDatosCargoProximaFactura().getImporteNoRegulado(), 2).toString());
			// Adds the non-regulated amount formatted just above.
			listaCamposCuerpo.add(new CampoAEnviarREG("importeNoRegulado", importeFormateado));
			// Currency of the non-regulated amount, by enum name or empty.
			listaCamposCuerpo.add(new CampoAEnviarREG("monedaImporteNoRegulado", registro.getDatosCargoProximaFactura()
					.getMonedaImporteNoRegulado() != null ? registro.getDatosCargoProximaFactura()
					.getMonedaImporteNoRegulado().name() : ""));
			// The end date of the charge goes through formatDateAAAAMMDD with no guard here.
			listaCamposCuerpo.add(new CampoAEnviarREG("fechaHasta",
					Utilidad.formatDateAAAAMMDD(registro.getDatosCargoProximaFactura().getFechaHasta())));
			// The flag for computing the end date is written by getDescripcionCorta, or empty when
			// null.
			listaCamposCuerpo.add(new CampoAEnviarREG("calcularFechaHasta", registro.getDatosCargoProximaFactura()
					.getCalcularFechaHasta() != null ? registro.getDatosCargoProximaFactura().getCalcularFechaHasta()
					.getDescripcionCorta() : ""));
			// Interest treatment in the charge section uses getCodigoMicCargo. In the debit
			// section the same kind of enum is written by name().
			listaCamposCuerpo.add(new CampoAEnviarREG("tratamientoIntereses", registro.getDatosCargoProximaFactura()
					.getTratamientoIntereses() != null ? registro.getDatosCargoProximaFactura()
					.getTratamientoIntereses().getCodigoMicCargo() : ""));
			// Charge origin is written through String.valueOf when present.
			listaCamposCuerpo.add(new CampoAEnviarREG("origenCargo", registro.getDatosCargoProximaFactura()
					.getOrigenCargo() != null ? String.valueOf(registro.getDatosCargoProximaFactura().getOrigenCargo())
					: ""));
			// Both invoice legends are passed through unchanged, with no null-to-empty
			// substitution.
			listaCamposCuerpo.add(new CampoAEnviarREG("leyendaFacturaCargo", registro.getDatosCargoProximaFactura()
					.getLeyendaFacturaCargo()));
			// The interest legend likewise goes through unchanged.
			listaCamposCuerpo.add(new CampoAEnviarREG("leyendaFacturaInteres", registro.getDatosCargoProximaFactura()
					.getLeyendaFacturaInteres()));

			// Closes one detail record. The field list is rebuilt from scratch on each loop pass,
			// so records never share fields.
			mensaje.append(RegistroUtilidad.generarLinea(getDefaultFormatoRegistro(), listaCamposCuerpo, "cuerpo"));
		}

		/***********************************************************************
		 * PIE
		 **********************************************************************/

		final List<CampoAEnviarREG> listaCamposPie = new ArrayList<CampoAEnviarREG>();
		// The footer repeats the header's three fields, read from getPie(), so the pie object must
		// be populated as well.
		listaCamposPie.add(new CampoAEnviarREG("tipoRegistro", datosAEnviar.getPie().getTipoRegistro().name()));
		// The footer count is written as supplied, like the header count.
		listaCamposPie.add(new CampoAEnviarREG("cantidadRegistros", String.valueOf(datosAEnviar.getPie()
				.getCantidadRegistros())));
		// Footer processing date in the same AAAAMMDD format.
		listaCamposPie.add(new CampoAEnviarREG("fechaProcesamiento", Utilidad.formatDateAAAAMMDD(datosAEnviar.getPie()
				.getFechaProcesamiento())));
		// The footer line is appended last, after all detail lines.
		mensaje.append(RegistroUtilidad.generarLinea(getDefaultFormatoRegistro(), listaCamposPie, "pie"));

		// Returns the concatenated header, body and footer text.
		return mensaje.toString();
	}

	/**
	 * Dispatches on the runtime class of the given REG and returns that same instance after
	 * filling it from campos. The if/else chain stops at the first class that matches. Any REG not
	 * listed gets null back, so callers must handle a null result.
	 */
	@Override
	public REG deserializar(REG reg, String[] campos) throws NegocioExcepcion {

		// Header and footer share one record type and one filler. That filler is the only one that
		// reports problems to ValidarAuxiliarSingleton instead of throwing.
		if (reg instanceof MicOperacionMasivaCabeceraPie) {
			// Delegates to the header/footer filler, which checks the column count and collects
			// its errors.
			return deserializarCabeceraPie((MicOperacionMasivaCabeceraPie) reg, campos);
		}

		/*****************************************************************************************************************************
		 * PARAMETROS GENERALES
		 ****************************************************************************************************************************/

		else if (reg instanceof MicOperacionMasivaParametrosEntrada) {
			// General parameters: record type, identifiers and invocation type.
			return deserializarParametrosEntrada((MicOperacionMasivaParametrosEntrada) reg, campos);
		}

		/*****************************************************************************************************************************
		 * PAGOS
		 ****************************************************************************************************************************/

		else if (reg instanceof MicOperacionMasivaDatosCobranzasGralesEntrada) {
			// Collection (payments) group: general data, debt appropriation and charge generation
			// each have their own filler.
			return deserializarDatosCobranzasGralesEntrada((MicOperacionMasivaDatosCobranzasGralesEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada) {
			// Debt appropriation reads four interest amounts.
			return deserializarDatosCobranzasApropiacionDeudaEntrada(
					(MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada) {
			// Charge generation reads the same four interest amounts, taken from its own column
			// constants.
			return deserializarDatosCobranzasGeneracionCargoEntrada(
					(MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada) reg, campos);
		}

		/*****************************************************************************************************************************
		 * DEUDA
		 ****************************************************************************************************************************/

		else if (reg instanceof MicOperacionMasivaDatosClienteImputadoEntrada) {
			// Start of the debt group. Each part of an imputed debit arrives as a separate REG
			// class.
			return deserializarDatosClienteImputadoEntrada((MicOperacionMasivaDatosClienteImputadoEntrada) reg, campos);
		}

		/*
		 * Debito Imputado
		 */
		else if (reg instanceof MicOperacionMasivaDatosDebitoImputadoGralesEntrada) {
			// General debit data is the largest filler, with many coded columns mapped to enums.
			return deserializarDatosDebitoImputadoGralesEntrada((MicOperacionMasivaDatosDebitoImputadoGralesEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosDebitoImputadoTagetikEntrada) {
			// Tagetik-specific debit data.
			return deserializarDatosDebitoImputadoTagetikEntrada((MicOperacionMasivaDatosDebitoImputadoTagetikEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosDebitoImputadoDacotaEntrada) {
			// Dacota-specific debit data.
			return deserializarDatosDebitoImputadoDacotaEntrada((MicOperacionMasivaDatosDebitoImputadoDacotaEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada) {
			// Third-party balances of the debit.
			return deserializarDatosDebitoImputadoSaldoTercerosEntrada(
					(MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada) reg, campos);
		}

		/*****************************************************************************************************************************
		 * CREDITO APLICADO
		 ****************************************************************************************************************************/

		else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoClienteEntrada) {
			// El Cliente para este caso es el dueño del credito
			return deserializarDatosCreditoAplicadoClienteEntrada((MicOperacionMasivaDatosCreditoAplicadoClienteEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada) {
			// Applied-credit payment medium: account and credit type.
			return deserializarDatosCreditoAplicadoMedioPagoEntrada(
					(MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada) reg, campos);

		} else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada) {
			// Applied-credit credit note data.
			return deserializarDatosCreditoAplicadoNotaCreditoEntrada(
					(MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada) reg, campos);

		} else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada) {

			// Applied-credit remainder type.
			return deserializarDatosCreditoAplicadoRemanenteEntrada(
					(MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoGralesEntrada) {
			// Applied-credit general data: amounts, dates, marks and state.
			return deserializarDatosCreditoAplicadoGralesEntrada((MicOperacionMasivaDatosCreditoAplicadoGralesEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada) {
			// Tagetik-specific applied-credit data.
			return deserializarDatosCreditoAplicadoTagetikEntrada((MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada) {
			// Dacota-specific applied-credit data.
			return deserializarDatosCreditoAplicadoDacotaEntrada((MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada) reg, campos);
		}

		/*****************************************************************************************************************************
		 * ACUERDOS
		 ****************************************************************************************************************************/

		else if (reg instanceof MicOperacionMasivaDatosAcuerdoGralesEntrada) {
			// Agreement group: general data and client.
			return deserializarDatosAcuerdoGralesEntrada((MicOperacionMasivaDatosAcuerdoGralesEntrada) reg, campos);
		} else if (reg instanceof MicOperacionMasivaDatosAcuerdoClienteEntrada) {
			// Agreement client code.
			return deserializarDatosAcuerdoClienteEntrada((MicOperacionMasivaDatosAcuerdoClienteEntrada) reg, campos);
		}

		// Reached only when none of the listed classes matched. No error is raised, so callers
		// must handle a null result.
		return null;
	}

	/**
	 * Se encarga de deserializar el REG de cabecera/pie
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaCabeceraPie
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaCabeceraPie deserializarCabeceraPie(final MicOperacionMasivaCabeceraPie reg,
			final String[] campos) throws NegocioExcepcion {

		// Exactly CANT_CAMPOS_CABECERA columns are expected. A mismatch is only recorded, and
		// parsing continues. If there are fewer columns than a later position needs, the indexing
		// below throws ArrayIndexOutOfBoundsException, which is not caught here.
		if (campos.length != CANT_CAMPOS_CABECERA) {

			// The errorCantidad message gets the expected column count, for example 3.
			final String mensajeError = Utilidad.reemplazarMensajes(
					Propiedades.MENSAJES_PROPIEDADES.getString("error.operacionMasiva.validarCampos.mic.errorCantidad"),
					String.valueOf(CANT_CAMPOS_CABECERA));

			// Errors go to the shared singleton's header message instead of being thrown, so the
			// rest of the header is still read.
			ValidarAuxiliarSingleton.getInstance().setLineHeader(mensajeError);
		}

		// The raw, untrimmed type text may be at most the field's length. Padding spaces therefore
		// count towards that limit.
		if (campos[MicOperacionMasivaCamposEntradaEnum.HEAD_TIPO_REGISTRO.posicion()].length() <= MicOperacionMasivaCamposEntradaEnum.HEAD_TIPO_REGISTRO
				.longitud()) {
			// The type is resolved by enum constant name from the raw column text.
			reg.setTipoRegistro(TipoRegistroEnum.getEnumByName(campos[MicOperacionMasivaCamposEntradaEnum.HEAD_TIPO_REGISTRO
					.posicion()]));
		} else {
			// The same errorCantidad key is reused, but here it receives the field length instead
			// of the column count.
			final String mensajeError = Utilidad
					.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES
							.getString("error.operacionMasiva.validarCampos.mic.errorCantidad"),
							String.valueOf(MicOperacionMasivaCamposEntradaEnum.HEAD_TIPO_REGISTRO.longitud()));
			// Length problems in the type are also recorded, not thrown.
			ValidarAuxiliarSingleton.getInstance().setLineHeader(mensajeError);
		}

		// Catching here lets a bad count be recorded while the date is still parsed. Only
		// NegocioExcepcion is caught, and obtenerValor wraps every conversion failure into one.
		try {
			// The count goes through the general obtenerValor, which checks its length and
			// converts it to Long.
			reg.setCantidadRegistros((Long) obtenerValor(campos,
					MicOperacionMasivaCamposEntradaEnum.HEAD_CANT_REGISTRO));
		} catch (final NegocioExcepcion e) {
			// The exception message becomes the header error.
			ValidarAuxiliarSingleton.getInstance().setLineHeader(e.getMessage());
		}

		// The processing date uses the special branch of obtenerValor, which requires exactly 8
		// characters after trimming.
		try {
			// The Date cast relies on the header date constant declaring Date as its class.
			reg.setFechaProcesamiento((Date) obtenerValor(campos,
					MicOperacionMasivaCamposEntradaEnum.HEAD_FECHA_PROCESAMIENRO));
		} catch (final NegocioExcepcion e) {
			// A bad date is recorded like a bad count.
			ValidarAuxiliarSingleton.getInstance().setLineHeader(e.getMessage());
		}

		// Returns the same instance even when errors were recorded, so callers must check the
		// singleton for header problems.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los parametros principales para las
	 * cobranzas
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaParametrosEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaParametrosEntrada deserializarParametrosEntrada(
			final MicOperacionMasivaParametrosEntrada reg, final String[] campos) throws NegocioExcepcion {

		// The type is resolved by name with no length check, unlike the header. Any exception from
		// obtenerValor below propagates to the caller.
		reg.setTipoRegistro(TipoRegistroEnum.getEnumByName(campos[MicOperacionMasivaCamposEntradaEnum.PARAMETROS_GENERALES_TIPO_REGISTRO
				.posicion()]));
		// Each cast must match the class declared for the column constant. Otherwise a
		// ClassCastException escapes, since it is raised outside obtenerValor's try.
		reg.setIdOperacionMasiva((Long) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.PARAMETROS_GENERALES_ID_OPERACION_MASIVA_SHIVA));
		// The invocation type is resolved by code, mirroring getCodigo used when serializing.
		reg.setTipoInvocacion(TipoArchivoOperacionMasivaEnum.getEnumByCodigo(campos[MicOperacionMasivaCamposEntradaEnum.PARAMETROS_GENERALES_TIPO_INVOCACION
				.posicion()]));
		// Operation identifier, read as Long through the same length-checked path.
		reg.setIdOperacion((Long) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.PARAMETROS_GENERALES_ID_OPERACION_SHIVA));
		// The transaction identifier is read from the column declared for the transaction
		// sequence.
		reg.setIdTransaccion((Long) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.PARAMETROS_GENERALES_ID_SECUENCIA_TRANSACCION));

		// Returns the filled parameters record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos generales para las
	 * cobranzas
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCobranzasGralesEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCobranzasGralesEntrada deserializarDatosCobranzasGralesEntrada(
			final MicOperacionMasivaDatosCobranzasGralesEntrada reg, final String[] campos) throws NegocioExcepcion {

		// Collection identifier, read as Long.
		reg.setIdCobranza((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.COBRANZA_GENERALES_ID_COBRANZA));
		// Value date of the collection, converted by Utilidad.deserializeAndFormatDate.
		reg.setFechaValorCobranza((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.COBRANZA_GENERALES_FECHA_VALOR_COBRANZA));

		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos para la apropiacion de la deuda de las cobranzas
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada deserializarDatosCobranzasApropiacionDeudaEntrada(
			final MicOperacionMasivaDatosCobranzasApropiacionDeudaEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// All four amounts are trimmed, parsed and formatted to two decimals by obtenerValor's
		// BigDecimal branch.
		reg.setInteresesTrasladadosRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_APROPIACION_D_INTERESES_TRASLADADOS_REGULADOS));
		// Transferred non-regulated interest.
		reg.setInteresesTrasladadosNoRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_APROPIACION_D_INTERESES_TRASLADADOS_NO_REGULADOS));
		// Bonified regulated interest.
		reg.setInteresesBonificadosRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_APROPIACION_D_INTERESES_BONIFICADOS_REGULADOS));
		// Bonified non-regulated interest.
		reg.setInteresesBonificadosNoRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_APROPIACION_D_INTERESES_BONIFICADOS_NO_REGULADOS));

		// Returns the filled appropriation record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos para la generacion del cargo para las cobranzas
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada deserializarDatosCobranzasGeneracionCargoEntrada(
			final MicOperacionMasivaDatosCobranzasGeneracionCargoEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Same four amounts as debt appropriation, but read from the charge-generation columns.
		reg.setInteresesTrasladadosRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_GENERACION_CARGO_INTERESES_TRASLADADOS_REGULADOS));
		// Transferred non-regulated interest for the charge.
		reg.setInteresesTrasladadosNoRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_GENERACION_CARGO_INTERESES_TRASLADADOS_NO_REGULADOS));
		// Bonified regulated interest for the charge.
		reg.setInteresesBonificadosRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_GENERACION_CARGO_INTERESES_BONIFICADOS_REGULADOS));
		// Bonified non-regulated interest for the charge.
		reg.setInteresesBonificadosNoRegulados((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.COBRANZA_GENERACION_CARGO_INTERESES_BONIFICADOS_NO_REGULADOS));

		// Returns the filled charge-generation record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de los clientes para las deudas.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosClienteImputadoEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosClienteImputadoEntrada deserializarDatosClienteImputadoEntrada(
			final MicOperacionMasivaDatosClienteImputadoEntrada reg, final String[] campos) throws NegocioExcepcion {

		// Only the client code is read. An empty column yields null only when the constant's type
		// is 1.
		reg.setCodigoCliente((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_CODIGO_CLIENTE));

		// Returns the filled client record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos generales de las deudas.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosDebitoImputadoGralesEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosDebitoImputadoGralesEntrada deserializarDatosDebitoImputadoGralesEntrada(
			final MicOperacionMasivaDatosDebitoImputadoGralesEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Account of the imputed debit.
		reg.setCuenta((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CUENTA));
		// obtenerValorTipoComprobante requires the column's type to be 1, so that the raw value is
		// a String.
		reg.setTipoDocumento(obtenerValorTipoComprobante(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_TIPO_DOCUMENTO));

		// DUC - Tipo
		reg.setTipoDuc(obtenerValorTipoDuc(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CODIGO_TIPO_DUC,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_DESCRIPCION_TIPO_DUC));
		// DUC - Estado
		reg.setEstadoDuc(obtenerValorEstadoDuc(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CODIGO_ESTADO_DUC,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_DESCRIPCION_ESTADO_DUC));
		// Agreement, kept as untrimmed text.
		reg.setAcuerdo((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_ACUERDO));
		// Class of the voucher, resolved by enum name after trimming.
		reg.setClaseComprobante(obtenerClaseComprobanteEnum(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CLASE_COMPROBANTE));
		// Branch and number of the voucher stay as raw strings, including any padding.
		reg.setSucursalComprobante((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_SUCURSAL_COMPROBANTE));
		// Voucher number, kept as raw text.
		reg.setNumeroComprobante((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_NUMERO_COMPROBANTE));
		// Mic reference number as Long. Blank is accepted only for type 1 columns.
		reg.setNumeroReferenciaMic((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_NUMERO_REFERENCIA_MIC));
		// Due date, parsed from the untrimmed column.
		reg.setFechaVencimiento((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_FECHA_VENCIMIENTO));
		// First due amount, scaled to two decimals.
		reg.setImportePrimerVencimiento((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_IMPORTE_PRIMER_VENCIMIENTO));
		// Second due amount, scaled to two decimals.
		reg.setImporteSegundoVencimiento((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_IMPORTE_SEGUNDO_VENCIMIENTO));
		// Balance at the first due date.
		reg.setSaldoPrimerVencimiento((BigDecimal) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_SALDO_PRIMER_VENCIMIENTO));

		// Acuerdo de Facturacion
		reg.setEstadoAcuerdoFacturacion(obtenerValorEstadoAcuerdoFacturacion(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CODIGO_ESTADO_ACUERDO_FACTURACION,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_DESCRIPCION_ESTADO_ACUERDO_FACTURACION));

		// Estado concepto terceros
		reg.setEstadoConceptoTerceros(obtenerValorEstadoConceptoTerceros(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_ESTADO_CONCEPTOS_TERCEROS));

		// Posibilidad de destransferencia
		reg.setPosibilidadDestransferencia(obtenerValorSiNo(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_POSIBILIDAD_DESTRANSFERENCIA));

		// The setter is named for transferable amounts but reads the column declared for
		// transferred third-party amounts.
		reg.setImporteTercerosTransferibles((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_IMPORTE_TERCEROS_TRANSFERIDOS));
		// First and second due amounts including third parties follow the same BigDecimal path.
		reg.setImportePrimerVencimientoConTerceros((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_IMPORTE_PRIMER_VENCIMIENTO_TERCEROS));
		// Second due amount including third parties.
		reg.setImporteSegundoVencimientoConTerceros((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_IMPORTE_SEGUNDO_VENCIMIENTO_TERCEROS));

		// Estatus de la factura
		reg.setCodigoEstadoFactura(obtenerValorEstadoFactura(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CODIGO_ESTADO_FACTURA,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_DESCRIPCION_ESTADO_FACTURA));

		// Marca Reclamo
		reg.setMarcaReclamo(obtenerValorMarcaReclamo(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CODIGO_MARCA_RECLAMO,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_DESCRIPCION_MARCA_RECLAMO));

		// Marca CyQ
		reg.setMarcaCyq(obtenerValorMarcaCyq(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CODIGO_MARCA_CYQ,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_DESCRIPCION_MARCA_CYQ));

		// Issue date of the debit.
		reg.setFechaEmision((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_FECHA_EMISION));
		// Agreement number and instalment are read as Long.
		reg.setNumeroConvenio((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_NUMERO_CONVENIO));
		// Instalment number.
		reg.setCuota((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_CUOTA));
		// Last partial payment date.
		reg.setFechaUltimoPagoParcial((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_FECHA_ULTIMO_PAGO_PARCIAL));
		// Date the debit was put up for collection.
		reg.setFechaPuestaCobro((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_IMPUTADO_GRAL_FECHA_PUESTA_AL_COBRO));

		// Returns the filled general debit record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de Tagetik para las deudas.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosDebitoImputadoTagetikEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosDebitoImputadoTagetikEntrada deserializarDatosDebitoImputadoTagetikEntrada(
			final MicOperacionMasivaDatosDebitoImputadoTagetikEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Company name, kept as raw text.
		reg.setRazonSocialCliente((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_RAZON_SOCIAL_CLIENTE));
		// In the debit group the client type is mapped to TipoClienteTagetikEnum. The credit group
		// keeps it as plain text.
		reg.setTipoCliente(obtenerValorTipoClienteTagetik(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_TIPO_CLIENTE));
		// CUIT, kept as raw text.
		reg.setCuit((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_CUIT));
		// Billing cycle goes through obtenerValor's Integer branch. Integer.valueOf does not trim,
		// so padded digits fail and are reported as an error in this field.
		reg.setCicloFacturacion((Integer) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_CICLO_FACTURACION));
		// Customer group, kept as raw text.
		reg.setMarketingCustomerGroup((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_MARKETING_CUSTOMER_GROUP));
		// The invoice type is an integer code mapped by TipoFacturaEnum.
		reg.setTipoFactura(obtenerValorTipoFactura(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_TIPO_FACTURA,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_TAGETIK_DESCRIPCION_TIPO_FACTURA));

		// Returns the filled Tagetik debit record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de Dacota para las deudas.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosDebitoImputadoDacotaEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosDebitoImputadoDacotaEntrada deserializarDatosDebitoImputadoDacotaEntrada(
			final MicOperacionMasivaDatosDebitoImputadoDacotaEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Due date of late payment.
		reg.setFechaVencimientoMora((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_DAKOTA_FECHA_VENCIMIENTO_MORA));
		// Cut request indicator and tariff code stay raw strings.
		reg.setIndicadorPeticionCorte((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.DEBITO_DAKOTA_INDICADOR_PETICION_CORTE));
		// Tariff code, kept as raw text.
		reg.setCodigoTarifa((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.DEBITO_DAKOTA_CODIGO_TARIFA));

		// Returns the filled Dacota debit record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los Saldos por Terceros para las deudas.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada deserializarDatosDebitoImputadoSaldoTercerosEntrada(
			final MicOperacionMasivaDatosDebitoImputadoSaldoTercerosEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Non-transferable financeable third-party balance.
		reg.setSaldoTerceroFinanciableNOTransferible((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.SALDO_TERCERO_FINANCIABLE_NO_TRANSFERIBLE));
		// Transferable financeable third-party balance.
		reg.setSaldoTerceroFinanciableTransferible((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.SALDO_TERCERO_FINACIABLE_TRANSFERIBLE));
		// Transferable non-financeable third-party balance.
		reg.setSaldoTerceroNOFinanciableTransferible((BigDecimal) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.SALDO_TERCERO_NO_FINANCIABLE_TRANSAFERIBLE));

		// Returns the filled third-party balance record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos del cliente para el credito aplicado.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoClienteEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoClienteEntrada deserializarDatosCreditoAplicadoClienteEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoClienteEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// The client code is read from the applied-credit client column.
		reg.setCodigoCliente((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CODIGO_CLIENTE_CREDITO_APLICADO));

		// Returns the filled credit client record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos del Medio de Pago para los pagos del credito aplicado de tipo pagos.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada deserializarDatosCreditoAplicadoMedioPagoEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoMedioPagoEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Account of the payment medium.
		reg.setCuenta((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.MEDIO_DE_PAGO_CUENTA));

		// The credit type uses the comprobante helper, so this column must be of type 1.
		reg.setTipoCredito(obtenerValorTipoComprobante(campos, MicOperacionMasivaCamposEntradaEnum.MEDIO_DE_PAGO_TIPO_CREDITO));

		// Returns the filled payment-medium record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de la Nota de Credito para el credito aplicado.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada deserializarDatosCreditoAplicadoNotaCreditoEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoNotaCreditoEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// The voucher type is read from the same column constant the payment-medium filler uses
		// for its credit type.
		reg.setTipoComprobante(obtenerValorTipoComprobante(campos, MicOperacionMasivaCamposEntradaEnum.MEDIO_DE_PAGO_TIPO_CREDITO));

		// Credit note class, resolved by enum name.
		reg.setClaseComprobante(obtenerClaseComprobanteEnum(campos,
				MicOperacionMasivaCamposEntradaEnum.NC_CLASE_COMPROBANTE));
		// Branch and number are kept as raw text.
		reg.setSucursalComprobante((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.NC_SUCURSAL_COMPROBANTE));
		// Credit note voucher number, kept as raw text.
		reg.setNumeroComprobante((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.NC_NUMERO_COMPROBANTE));
		// Mic reference number of the credit note as Long.
		reg.setNroReferenciaMic((Long) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.NC_NUMERO_REFERENCIA_MIC));

		// Returns the filled credit note record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos del Remanente para el credito aplicado.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada deserializarDatosCreditoAplicadoRemanenteEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoRemanenteEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Tipo Remanente
		reg.setTipoRemanente(obtenerValorTipoRemanenteEnum(campos,
				MicOperacionMasivaCamposEntradaEnum.REMANENTE_CODIGO_TIPO,
				MicOperacionMasivaCamposEntradaEnum.REMANENTE_DESCRIPCION_TIPO));

		// The remainder type is null when its code column is empty.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos generales para el credito aplicado.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoGralesEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoGralesEntrada deserializarDatosCreditoAplicadoGralesEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoGralesEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Amount and balance are scaled to two decimals.
		reg.setImporte((BigDecimal) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_IMPORTE));
		// Credit balance.
		reg.setSaldo((BigDecimal) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_SALDO));
		// Registration, issue and last movement dates go through the date converter.
		reg.setFechaAlta((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_FECHA_ALTA));
		// Issue date of the credit.
		reg.setFechaEmision((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_FECHA_EMISION));
		// Last collection movement date.
		reg.setFechaUltimoMovimiento((Date) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_FECHA_ULTIMO_MOVIMIENTO_COBRO));

		// Marca Reclamo
		reg.setMarcaReclamo(obtenerValorMarcaReclamo(campos,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_CODIGO_MARCA_RECLAMO,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_DESCRIPCION_MARCA_RECLAMO));

		// Marca CyQ
		reg.setMarcaCyq(obtenerValorMarcaCyq(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_CODIGO_MARCA_CYQ,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_DESCRIPCION_MARCA_CYQ));

		// Estado del credito
		reg.setEstadoOrigen(obtenerValorEstadoFactura(campos,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_CODIGO_ESTADO_CREDITO,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_APLICADO_DESCRIPCION_ESTADO_CREDITO));

		// The credit state is resolved through the invoice-state helper into an EstadoOrigenEnum.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de Tagetik para el credito aplicado.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada deserializarDatosCreditoAplicadoTagetikEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoTagetikEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Unlike the debit Tagetik filler, the client type stays raw text here.
		reg.setRazonSocialCliente((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_RAZON_SOCIAL_CLIENTE));
		// Client type, kept as raw text.
		reg.setTipoCliente((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_TIPO_CLIENTE));
		// CUIT, kept as raw text.
		reg.setCuit((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_CUIT));
		// Billing cycle uses the unpadded Integer conversion.
		reg.setCicloFacturacion((Integer) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_CICLO_FACTURACION));
		// Customer group, kept as raw text.
		reg.setMarketingCustomerGroup((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_MARKETING_CUSTOMER_GROUP));
		// Invoice type, mapped from its integer code.
		reg.setTipoFactura(obtenerValorTipoFactura(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_TIPO_FACTURA,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_DESCRIPCION_TIPO_FACTURA));
		// Original amount, scaled to two decimals.
		reg.setImporteOriginal((BigDecimal) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_TAGETIK_IMPORTE_ORIGINAL));

		// Returns the filled Tagetik credit record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de Dacota para el credito aplicado.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada deserializarDatosCreditoAplicadoDacotaEntrada(
			final MicOperacionMasivaDatosCreditoAplicadoDacotaEntrada reg, final String[] campos)
			throws NegocioExcepcion {

		// Same three fields as the Dacota debit, read from the credit columns.
		reg.setFechaVencimientoMora((Date) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_DAKOTA_FECHA_VENCIMIENTO_MORA));
		// Cut request indicator, kept as raw text.
		reg.setIndicadorPeticionCorte((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.CREDITO_DAKOTA_INDICADOR_PETICION_CORTE));
		// Tariff code, kept as raw text.
		reg.setCodigoTarifa((String) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.CREDITO_DAKOTA_CODIGO_TARIFA));

		// Returns the filled Dacota credit record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos generales de los acuerdos.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosAcuerdoGralesEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosAcuerdoGralesEntrada deserializarDatosAcuerdoGralesEntrada(
			final MicOperacionMasivaDatosAcuerdoGralesEntrada reg, final String[] campos) throws NegocioExcepcion {

		// Client code, interest/reimbursement billing agreement and line number are read as Long.
		reg.setCodigoCliente((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.ACUERDO_GNERALES_CODIGO_CLIENTE_MORA));
		// Billing agreement for interest and reimbursement.
		reg.setAcuerdoFacturacion((Long) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.ACUERDO_GNERALES_ACUERDO_FACTURACION_INTERESES_REINTEGRO));
		// Line number.
		reg.setLinea((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.ACUERDO_GNERALES_NUMERO_LINEA));
		// The agreement state is decoded as text or as a zero-padded integer, depending on the
		// column's type.
		reg.setEstadoAcuerdoFacturacion(obtenerValorEstadoAcuerdoFacturacion(campos,
				MicOperacionMasivaCamposEntradaEnum.ACUERDO_GNERALES_CODIGO_ESTADO_ACUERDO,
				MicOperacionMasivaCamposEntradaEnum.ACUERDO_GNERALES_DESCRIPCION_ESTADO_ACUERDO));

		// Returns the filled agreement record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos del cliente para los acuerdos.
	 * 
	 * @param reg
	 *            REG
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosAcuerdoClienteEntrada
	 * @throws NegocioExcepcion
	 */
	private MicOperacionMasivaDatosAcuerdoClienteEntrada deserializarDatosAcuerdoClienteEntrada(
			final MicOperacionMasivaDatosAcuerdoClienteEntrada reg, final String[] campos) throws NegocioExcepcion {

		// Client code of the agreement.
		reg.setCodigoCliente((Long) obtenerValor(campos, MicOperacionMasivaCamposEntradaEnum.ACUERDO_CLIENTE_CODIGO_CLIENTE));

		// Returns the filled agreement client record.
		return reg;
	}

	/**
	 * Se encarga de deserializar el REG de los datos de Respuesta.
	 * 
	 * @param reg
	 *            REG
	 * @param agrupador
	 *            agrupador cuyo nombre prefija los campos de respuesta
	 * @param campos
	 *            String[]
	 * @return MicOperacionMasivaDatosRespuestaGeneralesEntrada
	 * @throws NegocioExcepcion
	 */
	@Override
	public MicOperacionMasivaDatosRespuestaGeneralesEntrada deserializar(
			final MicOperacionMasivaDatosRespuestaGeneralesEntrada reg,
			final MicOperacionMasivacAgrupacionCamposEntradaEnum agrupador, final String[] campos)
			throws NegocioExcepcion {

		// Column constants are found by name, as the agrupador's name plus a fixed suffix. For an
		// agrupador named X, this reads X_RESULTADO_CONSULTA, X_CODIGO_ERROR and
		// X_DESCRIPCION_ERROR, so every agrupador needs all three constants.
		TipoResultadoEnum resultadoConsulta = null;
		// The result bypasses obtenerValor, so it gets no length check. It is trimmed and matched
		// by enum name.
		resultadoConsulta = TipoResultadoEnum.getEnumByName(campos[MicOperacionMasivaCamposEntradaEnum
				.getEnumByName(agrupador.name() + "_RESULTADO_CONSULTA").posicion()].trim());
		// The result is stored before the error fields are read, so it is set even if they fail.
		reg.setResultadoConsulta(resultadoConsulta);
		// The error code and description go through the length-checked String branch and stay
		// untrimmed.
		reg.setCodigoError((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.getEnumByName(agrupador.name() + "_CODIGO_ERROR")));
		// Error description, kept as raw text.
		reg.setDescripcionError((String) obtenerValor(campos,
				MicOperacionMasivaCamposEntradaEnum.getEnumByName(agrupador.name() + "_DESCRIPCION_ERROR")));

		// Returns the filled response record.
		return reg;
	}

	/**
	 * Se encarga de obtener el valor de tipo TipoRemanenteEnum desde el mapeador
	 * 
	 * @param campos
	 *            String[]
	 * @param campo
	 *            MicOperacionMasivaCamposEntradaEnum
	 * @param campoDesc
	 *            MicOperacionMasivaCamposEntradaEnum
	 * @return TipoRemanenteEnum, o null si el campo viene vacio
	 * @throws NegocioExcepcion
	 */
	private TipoRemanenteEnum obtenerValorTipoRemanenteEnum(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo, final MicOperacionMasivaCamposEntradaEnum campoDesc)
			throws NegocioExcepcion {

		// A null or empty code column yields null. campoDesc is not read.
		if (!Validaciones.isObjectNull(campos[campo.posicion()])
				&& !Validaciones.isEmptyString(campos[campo.posicion()])) {
			// This expects a type 0 column, so that the value is a trimmed Integer. For example, "
			// 3" becomes 3.
			final Integer u = (Integer) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
			// The int is widened to Long for the code lookup, so 3 becomes 3L.
			return (TipoRemanenteEnum.getEnumByCodigo(Long.valueOf(u.intValue())));

		}

		// Returned when the code column is absent or empty.
		return null;
	}

	/**
	 * Obtiene el valor del campo convertido a la clase definida para el mismo,
	 * validando su longitud. Los errores se informan con el nombre del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @param campo
	 *            MicOperacionMasivaCamposEntradaEnum
	 * @return Object
	 * @throws NegocioExcepcion
	 */
	private Object obtenerValor(final String[] campos, final MicOperacionMasivaCamposEntradaEnum campo)
			throws NegocioExcepcion {

		// Central conversion. It checks the length, then converts the text to the class declared
		// by the column constant. Classes not handled leave the result null.
		Object valor = null;
		try {
			// The header processing date has its own rule: it must be exactly 8 characters after
			// trimming. The error text still reports campo.longitud() as the expected length.
			if (MicOperacionMasivaCamposEntradaEnum.HEAD_FECHA_PROCESAMIENRO.equals(campo)) {
				if (campos[campo.posicion()].trim().length() != 8) {
					final String mensajeError = Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES
									.getString("error.operacionMasiva.validarCampos.errorLongitud"),
							campo.getNombreColumna(), String.valueOf(campo.longitud()));
					// Thrown inside the try and rethrown by the NegocioExcepcion handler with the
					// same message.
					throw new NegocioExcepcion(mensajeError);
				}
				// The value is converted only when the constant declares Date. Otherwise this
				// branch returns null.
				if (Date.class.equals(campo.clase())) {
					valor = Utilidad.deserializeAndFormatDate(campos[campo.posicion()].trim());
				}
			} else {
				// The untrimmed text is measured, so padding counts. Only an overlong value fails,
				// so shorter values pass.
				if (campos[campo.posicion()].length() > campo.longitud()) {
					final String mensajeError = Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES
									.getString("error.operacionMasiva.validarCampos.errorLongitud"),
							campo.getNombreColumna(), String.valueOf(campo.longitud()));
					throw new NegocioExcepcion(mensajeError);
				}
				// Strings are returned exactly as received, without trimming.
				if (String.class.equals(campo.clase())) {
					valor = campos[campo.posicion()];
				} else if (Long.class.equals(campo.clase())) {
					// Type 1 Long columns treat an empty serialized alphanumeric value as absent
					// (null). Other Long columns always parse, and Long.valueOf rejects blanks and
					// surrounding spaces.
					if (campo.tipo() == 1) {
						if (!Validaciones.isEmptyAlfanumericoSerializado(campos[campo.posicion()])) {
							valor = Long.valueOf(campos[campo.posicion()]);
						}
					} else {
						valor = Long.valueOf(campos[campo.posicion()]);
					}

				} else if (Date.class.equals(campo.clase())) {
					// Dates are converted from the untrimmed text, unlike the header date.
					valor = Utilidad.deserializeAndFormatDate(campos[campo.posicion()]);
				} else if (BigDecimal.class.equals(campo.clase())) {
					// Amounts are trimmed, parsed and then scaled to two decimals.
					valor = Utilidad.formatCurrencyBD(Utilidad.stringToBigDecimal(campos[campo.posicion()].trim()), 2);
				} else if (Integer.class.equals(campo.clase())) {
					// Integers are parsed without trimming.
					valor = Integer.valueOf(campos[campo.posicion()]);
				}
			}
			return valor;
		} catch (final NegocioExcepcion e) {
			// Errors already built as NegocioExcepcion keep their message and are rethrown,
			// wrapped with the original as the cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (final Exception e) {
			// Any other failure, such as NumberFormatException or an out-of-range index, becomes a
			// generic message naming the column.
			final String desc = "Error en el campo " + campo.getNombreColumna();
			Traza.error(getClass(), desc, e);
			throw new NegocioExcepcion(desc, e);
		}
	}

	/**
	 * Convierte el valor del campo segun el tipo indicado (0: Integer, 1:
	 * String). Los errores se informan con la descripcion recibida.
	 * 
	 * @param campo
	 *            String
	 * @param descripcion
	 *            String
	 * @param tipo
	 *            int
	 * @return Object
	 * @throws NegocioExcepcion
	 */
	private Object obtenerValor(final String campo, final String descripcion, final int tipo) throws NegocioExcepcion {

		// Lighter conversion, with no length check. Type 0 trims and parses an Integer, type 1
		// returns the raw text, and any other type returns null.
		Object valor = null;
		try {
			switch (tipo) {
			case 0:
				// A null or non-numeric value throws here and is reported through descripcion.
				valor = Integer.valueOf(campo.trim());
				break;
			case 1:
				// A null column comes back as null. Callers that then call trim() would throw
				// outside this try.
				valor = campo;
				break;
			default:
				break;
			}
			return valor;
		} catch (final Exception e) {
			final String desc = "Error en el campo " + descripcion;
			Traza.error(getClass(), desc, e);
			throw new NegocioExcepcion(desc, e);
		}
	}

	/**
	 * Obtiene el TipoComprobanteEnum a partir del valor del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @param campo
	 *            MicOperacionMasivaCamposEntradaEnum
	 * @return TipoComprobanteEnum
	 * @throws NegocioExcepcion
	 */
	private TipoComprobanteEnum obtenerValorTipoComprobante(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo) throws NegocioExcepcion {

		// The empty descriptor makes any error message name no column. The String cast requires a
		// type 1 column.
		final String valor = (String) obtenerValor(campos[campo.posicion()], "", campo.tipo());
		// The trimmed text is matched by value.
		final TipoComprobanteEnum tipoComprobanteEnum = TipoComprobanteEnum.getEnumByValor(valor.trim());
		return tipoComprobanteEnum;
	}

	/**
	 * Obtiene el TipoDUCEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return TipoDUCEnum
	 * @throws NegocioExcepcion
	 */
	private TipoDUCEnum obtenerValorTipoDuc(final String[] campos, final MicOperacionMasivaCamposEntradaEnum campo,
			final MicOperacionMasivaCamposEntradaEnum campoDescripcion) throws NegocioExcepcion {

		// This needs a type 0 column. A null result would fail on unboxing. The code is
		// left-padded to two digits, so 5 becomes "05".
		final int codigo = (Integer) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return TipoDUCEnum.getEnumByCodigo(Utilidad.rellenarCerosIzquierda(String.valueOf(codigo), 2));
	}

	/**
	 * Obtiene el EstadoDUCEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return EstadoDUCEnum
	 * @throws NegocioExcepcion
	 */
	private EstadoDUCEnum obtenerValorEstadoDuc(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo, final MicOperacionMasivaCamposEntradaEnum campoDescripcion)
			throws NegocioExcepcion {

		// The state code is read as text (type 1) and trimmed before lookup.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return EstadoDUCEnum.getEnumByCodigo(codigo.trim());
	}

	/**
	 * Obtiene el TipoClaseComprobanteEnum a partir del valor del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return TipoClaseComprobanteEnum
	 * @throws NegocioExcepcion
	 */
	private TipoClaseComprobanteEnum obtenerClaseComprobanteEnum(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo) throws NegocioExcepcion {

		// The class is matched by enum constant name after trimming.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return TipoClaseComprobanteEnum.getEnumByName(codigo.trim());
	}

	/**
	 * Obtiene el EstadoAcuerdoFacturacionEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return EstadoAcuerdoFacturacionEnum
	 * @throws NegocioExcepcion
	 */
	private EstadoAcuerdoFacturacionEnum obtenerValorEstadoAcuerdoFacturacion(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo, final MicOperacionMasivaCamposEntradaEnum campoDescripcion)
			throws NegocioExcepcion {

		// Type 1 columns are looked up by trimmed text. Any other type is read as an Integer and
		// padded to two digits, so 3 becomes "03".
		if (1 == campo.tipo()) {
			final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(),
					campo.tipo());
			return EstadoAcuerdoFacturacionEnum.getEnumByCodigo(codigo.trim());
		} else {
			final Integer codigo = (Integer) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(),
					campo.tipo());
			return EstadoAcuerdoFacturacionEnum.getEnumByCodigo(Utilidad.rellenarCerosIzquierda(codigo.toString(), 2));
		}
	}

	/**
	 * Obtiene el EstadoConceptoTercerosEnum a partir del codigo Mic del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return EstadoConceptoTercerosEnum
	 * @throws NegocioExcepcion
	 */
	private EstadoConceptoTercerosEnum obtenerValorEstadoConceptoTerceros(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo) throws NegocioExcepcion {

		// Matched against the Mic-specific code, not the internal one.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return EstadoConceptoTercerosEnum.getEnumByCodigoMic(codigo.trim());
	}

	/**
	 * Obtiene el SiNoEnum a partir de la descripcion corta del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return SiNoEnum
	 * @throws NegocioExcepcion
	 */
	private SiNoEnum obtenerValorSiNo(final String[] campos, final MicOperacionMasivaCamposEntradaEnum campo)
			throws NegocioExcepcion {

		// Matched by short description, the same attribute that serializar writes for flags.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return SiNoEnum.getEnumByDescripcionCorta(codigo.trim());
	}

	/**
	 * Obtiene el EstadoOrigenEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return EstadoOrigenEnum
	 * @throws NegocioExcepcion
	 */
	private EstadoOrigenEnum obtenerValorEstadoFactura(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo, final MicOperacionMasivaCamposEntradaEnum campoDescripcion)
			throws NegocioExcepcion {

		// Used both for invoice state and for credit state, and it returns an EstadoOrigenEnum in
		// both cases.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return EstadoOrigenEnum.getEnumByCodigo(codigo.trim());
	}

	/**
	 * Obtiene el MarcaReclamoEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return MarcaReclamoEnum
	 * @throws NegocioExcepcion
	 */
	private MarcaReclamoEnum obtenerValorMarcaReclamo(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo, final MicOperacionMasivaCamposEntradaEnum campoDescripcion)
			throws NegocioExcepcion {

		// Claim mark code, trimmed before lookup.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return MarcaReclamoEnum.getEnumByCodigo(codigo.trim());
	}

	/**
	 * Obtiene el MarcaCyQEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return MarcaCyQEnum
	 * @throws NegocioExcepcion
	 */
	private MarcaCyQEnum obtenerValorMarcaCyq(final String[] campos, final MicOperacionMasivaCamposEntradaEnum campo,
			final MicOperacionMasivaCamposEntradaEnum campoDescripcion) throws NegocioExcepcion {

		// CyQ mark code, trimmed before lookup.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return MarcaCyQEnum.getEnumByCodigo(codigo.trim());
	}

	/**
	 * Obtiene el TipoClienteTagetikEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return TipoClienteTagetikEnum
	 * @throws NegocioExcepcion
	 */
	private TipoClienteTagetikEnum obtenerValorTipoClienteTagetik(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo) throws NegocioExcepcion {

		// Tagetik client type code, trimmed before lookup.
		final String codigo = (String) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return TipoClienteTagetikEnum.getEnumByCodigo(codigo.trim());
	}

	/**
	 * Obtiene el TipoFacturaEnum a partir del codigo del campo.
	 * 
	 * @param campos
	 *            String[]
	 * @return TipoFacturaEnum
	 * @throws NegocioExcepcion
	 */
	private TipoFacturaEnum obtenerValorTipoFactura(final String[] campos,
			final MicOperacionMasivaCamposEntradaEnum campo, final MicOperacionMasivaCamposEntradaEnum campoDescripcion)
			throws NegocioExcepcion {

		// The integer code is passed without padding, unlike the DUC and agreement-state helpers.
		// A type 0 column is required for the unboxing to succeed.
		final int codigo = (Integer) obtenerValor(campos[campo.posicion()], campo.getNombreColumna(), campo.tipo());
		return TipoFacturaEnum.getEnumByCodigo(codigo);
	}

}
