/*
 * Converts persisted mass-operation records (subtypes of ShvMasRegistro) into the presentation
 * DTOs of a cobro: the list of involved clients, a debit, a credit, a medio de pago and a
 * tratamiento de diferencia. Each map overload is picked by the DTO type at compile time. It then
 * branches with instanceof on the record's runtime subtype and copies fields one by one, guarding
 * nulls with Validaciones and turning dates and amounts into display strings with Utilidad. All
 * methods are static and share no state. A record subtype that an overload does not handle comes
 * back with the DTO as it was passed in, apart from the few fields some overloads set before
 * testing the type.
 */
package ar.com.zalvafen.shiva.base.registros.mapeos;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MarcaCyQEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDebitoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoReintegroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroClienteSiebel;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroCreditoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroMedioDePagoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroTratamientoDiferenciaDto;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static map overloads. Callers pick the target DTO through the argument type,
 * and the record's runtime subtype decides which getters are read.
 */
public class MicOperacionMasivaRegistroDtoMapeador {

	/**
	 * Builds up to three ClienteDto entries from the Siebel client block, in this order: owner of
	 * the debit, owner of the credit, owner of the agreement. A null or zero id is skipped, and a
	 * later role is skipped when its id equals an earlier role's id, so each distinct client
	 * appears once. Example: debito 5, credito 5, acuerdo 7 gives two entries, for 5 and then 7.
	 * The result is never null.
	 */
	public static List<ClienteDto> map(ShvMasRegistroClienteSiebel modelo) {

		List<ClienteDto> clientesDto = new ArrayList<>();

		// A null model yields the empty list created above instead of null, so callers can iterate
		// without a check.
		if (!Validaciones.isObjectNull(modelo)) {

			// longValue() is reached only after the null test, so a missing id never throws. Zero
			// is treated the same as missing.
			if (!Validaciones.isObjectNull(modelo.getClienteDuenoDebito()) && modelo.getClienteDuenoDebito().longValue() != 0) {
				ClienteDto clienteDebito = new ClienteDto();
				// The numeric id is converted with toString() and passed with width 10 to
				// Utilidad.addStartingZeros, the same width used for every legacy client id in
				// this class.
				clienteDebito.setIdClienteLegado(
						Utilidad.addStartingZeros(modelo.getClienteDuenoDebito().toString(), 10));
				// Every optional attribute falls back to an empty string, so these text fields
				// never hold null. Numeric codes such as holding, agencia, perfil, segmento and
				// provincia are converted with toString().
				clienteDebito.setRazonSocial(!Validaciones.isObjectNull(modelo.getRazonSocialClienteDebito()) ?
						modelo.getRazonSocialClienteDebito() : "");
				clienteDebito.setCuit(!Validaciones.isObjectNull(modelo.getCuitDebito()) ? modelo.getCuitDebito() : "");
				clienteDebito.setCodigoHolding(!Validaciones.isObjectNull(modelo.getNroHoldingDebito()) ?
						modelo.getNroHoldingDebito().toString() : "");
				clienteDebito.setDescripcionHolding(!Validaciones.isObjectNull(modelo.getDescripcionHoldingDebito())?
						modelo.getDescripcionHoldingDebito() : "");
				clienteDebito.setAgenciaNegocio(!Validaciones.isObjectNull(modelo.getNroAgenciaNegocioDebito()) ?
						modelo.getNroAgenciaNegocioDebito().toString() : "");
				clienteDebito.setDescripcionAgenciaNegocio(!Validaciones.isObjectNull(modelo.getDescripcionAgenciaNegocioDebito())?
						modelo.getDescripcionAgenciaNegocioDebito() : "");
				clienteDebito.setIdClientePerfil(!Validaciones.isObjectNull(modelo.getNroClientePerfilDebito()) ?
						modelo.getNroClientePerfilDebito().toString() : "");
				clienteDebito.setSegmentoAgencia(!Validaciones.isObjectNull(modelo.getSegmentoAgenciaNegocioDebito()) ?
						modelo.getSegmentoAgenciaNegocioDebito().toString() : "");
				clienteDebito.setIdProvincia(!Validaciones.isObjectNull(modelo.getCodigoProvinciaDebito()) ?
						modelo.getCodigoProvinciaDebito().toString() : "");

				// When present, the debit owner is always the first element, which callers can
				// rely on for ordering.
				clientesDto.add(clienteDebito);
			}

			// equals compares the credit id against the raw debit id. A null debit id makes equals
			// false, so the credit owner still passes. The zero test runs last, after the null
			// check has already passed.
			if (!Validaciones.isObjectNull(modelo.getClienteDuenoCredito()) &&
					!modelo.getClienteDuenoCredito().equals(modelo.getClienteDuenoDebito()) &&
					modelo.getClienteDuenoCredito().longValue() != 0) {
				ClienteDto clienteCredito = new ClienteDto();
				// Filled field by field like the debit entry, reading the Credito columns instead.
				clienteCredito.setIdClienteLegado(
						Utilidad.addStartingZeros(modelo.getClienteDuenoCredito().toString(), 10));
				clienteCredito.setRazonSocial(!Validaciones.isObjectNull(modelo.getRazonSocialClienteCredito()) ?
						modelo.getRazonSocialClienteCredito() : "");
				clienteCredito.setCuit(!Validaciones.isObjectNull(modelo.getCuitCredito()) ? modelo.getCuitCredito() : "");
				clienteCredito.setCodigoHolding(!Validaciones.isObjectNull(modelo.getNroHoldingCredito()) ?
						modelo.getNroHoldingCredito().toString() : "");
				clienteCredito.setDescripcionHolding(!Validaciones.isObjectNull(modelo.getDescripcionHoldingCredito())?
						modelo.getDescripcionHoldingCredito() : "");
				clienteCredito.setAgenciaNegocio(!Validaciones.isObjectNull(modelo.getNroAgenciaNegocioCredito()) ?
						modelo.getNroAgenciaNegocioCredito().toString() : "");
				clienteCredito.setDescripcionAgenciaNegocio(!Validaciones.isObjectNull(modelo.getDescripcionAgenciaNegocioCredito())?
						modelo.getDescripcionAgenciaNegocioCredito() : "");
				clienteCredito.setIdClientePerfil(!Validaciones.isObjectNull(modelo.getNroClientePerfilCredito()) ?
						modelo.getNroClientePerfilCredito().toString() : "");
				clienteCredito.setSegmentoAgencia(!Validaciones.isObjectNull(modelo.getSegmentoAgenciaNegocioCredito()) ?
						modelo.getSegmentoAgenciaNegocioCredito().toString() : "");
				clienteCredito.setIdProvincia(!Validaciones.isObjectNull(modelo.getCodigoProvinciaCredito()) ?
						modelo.getCodigoProvinciaCredito().toString() : "");

				clientesDto.add(clienteCredito);
			}

			// The test compares against the raw ids of the other two roles, not against the list
			// contents. The result is the same whether or not those roles were actually added, for
			// example when the debit id was zero.
			if (!Validaciones.isObjectNull(modelo.getClienteDuenoAcuerdo()) &&
					!modelo.getClienteDuenoAcuerdo().equals(modelo.getClienteDuenoDebito()) &&
					!modelo.getClienteDuenoAcuerdo().equals(modelo.getClienteDuenoCredito()) &&
					modelo.getClienteDuenoAcuerdo().longValue() != 0) {
				ClienteDto clienteAcuerdo = new ClienteDto();
				// Filled like the two entries above, reading the Acuerdo columns.
				clienteAcuerdo.setIdClienteLegado(
						Utilidad.addStartingZeros(modelo.getClienteDuenoAcuerdo().toString(), 10));
				clienteAcuerdo.setRazonSocial(!Validaciones.isObjectNull(modelo.getRazonSocialClienteAcuerdo()) ?
						modelo.getRazonSocialClienteAcuerdo() : "");
				clienteAcuerdo.setCuit(!Validaciones.isObjectNull(modelo.getCuitAcuerdo()) ? modelo.getCuitAcuerdo() : "");
				clienteAcuerdo.setCodigoHolding(!Validaciones.isObjectNull(modelo.getNroHoldingAcuerdo()) ?
						modelo.getNroHoldingAcuerdo().toString() : "");
				clienteAcuerdo.setDescripcionHolding(!Validaciones.isObjectNull(modelo.getDescripcionHoldingAcuerdo())?
						modelo.getDescripcionHoldingAcuerdo() : "");
				clienteAcuerdo.setAgenciaNegocio(!Validaciones.isObjectNull(modelo.getNroAgenciaNegocioAcuerdo()) ?
						modelo.getNroAgenciaNegocioAcuerdo().toString() : "");
				clienteAcuerdo.setDescripcionAgenciaNegocio(!Validaciones.isObjectNull(modelo.getDescripcionAgenciaNegocioAcuerdo())?
						modelo.getDescripcionAgenciaNegocioAcuerdo() : "");
				clienteAcuerdo.setIdClientePerfil(!Validaciones.isObjectNull(modelo.getNroClientePerfilAcuerdo()) ?
						modelo.getNroClientePerfilAcuerdo().toString() : "");
				clienteAcuerdo.setSegmentoAgencia(!Validaciones.isObjectNull(modelo.getSegmentoAgenciaNegocioAcuerdo()) ?
						modelo.getSegmentoAgenciaNegocioAcuerdo().toString() : "");
				clienteAcuerdo.setIdProvincia(!Validaciones.isObjectNull(modelo.getCodigoProvinciaAcuerdo()) ?
						modelo.getCodigoProvinciaAcuerdo().toString() : "");

				clientesDto.add(clienteAcuerdo);
			}
		}

		// Holds zero to three entries, in the debit, credit, agreement order described above.
		return clientesDto;
	}

	/**
	 * Builds a debit DTO from a ShvMasRegistroAplicarDeuda or ShvMasRegistroDesistimiento record.
	 * Both branches call the same getters and set the same fields. For those subtypes the dto
	 * argument is discarded and a new instance is returned. For any other subtype the argument is
	 * returned as received, even if it is null. Document identity depends on TipoComprobanteEnum:
	 * DUC documents use their MIC reference, and other documents use clase, sucursal and número.
	 */
	public static CobroDebitoDto map(CobroDebitoDto dto, ShvMasRegistro shvMasRegistroModelo) {

		if(shvMasRegistroModelo instanceof  ShvMasRegistroAplicarDeuda) {
			ShvMasRegistroAplicarDeuda shvMasRegistro = (ShvMasRegistroAplicarDeuda) shvMasRegistroModelo;
			// Replaces the parameter, so nothing a caller set on the passed DTO survives for these
			// subtypes.
			dto = new CobroDebitoDto();
			dto.setSistemaOrigen(SistemaEnum.MIC);
			dto.setSistemaDescripcion(SistemaEnum.MIC.getDescripcion());
			dto.setOrigen(OrigenDebitoEnum.ONLINE);
			// The owner is read through getClientesSiebel() and converted with toString() without
			// a guard, so the record needs that block and a non-null clienteDuenoDebito.
			dto.setCliente(Utilidad.addStartingZeros(shvMasRegistro.getClientesSiebel().getClienteDuenoDebito().toString(), 10));
			dto.setCuenta(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralCuentaDebito()) ?
					shvMasRegistro.getDebitoImputadoGralCuentaDebito().toString() : "");
			// Both the enum and its description are stored. When the document type is missing, the
			// description is null and the whole type-specific block below is skipped, leaving
			// nroDoc unset.
			dto.setTipoComprobanteEnum(shvMasRegistro.getDebitoImputadoGralTipoDocumento());
			dto.setTipoDoc(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralTipoDocumento()) ?
					shvMasRegistro.getDebitoImputadoGralTipoDocumento().getDescripcion() : null);
			// Dates are turned into display strings with formatDatePicker. This one has no null
			// guard, unlike fecha de último pago parcial further down.
			dto.setFechaPuestaCobro(Utilidad.formatDatePicker(shvMasRegistro.getDebitoImputadoGralFechaPuestaCobro()));

			if (!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralTipoDocumento())) {
				// DUC documents take their estado from a DUC-specific enum, translated into
				// EstadoOrigenEnum by constant name. A missing DUC estado sets the estado enum
				// explicitly to null.
				if (TipoComprobanteEnum.DUC.equals(dto.getTipoComprobanteEnum())) {
					if (!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralEstadoDuc()))
						dto.setEstadoOrigenEnum(EstadoOrigenEnum.getEnumByName(shvMasRegistro.getDebitoImputadoGralEstadoDuc().name()));
					else
						dto.setEstadoOrigenEnum(null);
					// A tipo DUC provides the subtipo code, its description and the enum itself.
					// Without it, those three fields stay unset.
					if (!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralTipoDuc())) {
						dto.setSubtipoDocumento(shvMasRegistro.getDebitoImputadoGralTipoDuc().codigo());
						dto.setSubtipoDocumentoDesc( shvMasRegistro.getDebitoImputadoGralTipoDuc().descripcion());
						dto.setTipoDuc(shvMasRegistro.getDebitoImputadoGralTipoDuc());
					}

					// toString() is called without a null guard, so a DUC record must carry its
					// MIC reference. The same value becomes both numeroReferenciaDuc and nroDoc.
					dto.setNumeroReferenciaDuc(shvMasRegistro.getDebitoImputadoGralNumeroReferenciaMic().toString());
					dto.setNroDoc(shvMasRegistro.getDebitoImputadoGralNumeroReferenciaMic().toString());
				} else {
					// The three comprobante parts are stored first because parsearNroDocNoDuc, at
					// the end of this block, reads them back from the DTO. Reordering these steps
					// would change nroDoc.
					dto.setClaseComprobante(shvMasRegistro.getDebitoImputadoGralClaseComprobante());
					dto.setSucursalComprobante(shvMasRegistro.getDebitoImputadoGralSucursalComprobante());
					dto.setNumeroComprobante(shvMasRegistro.getDebitoImputadoGralNumeroComprobante());
					// Non-DUC documents also keep the MIC reference, again converted without a
					// null guard.
					dto.setNumeroReferenciaMic(shvMasRegistro.getDebitoImputadoGralNumeroReferenciaMic().toString());

					// A Tagetik tipo factura supplies subtipo code and description plus the
					// estado. When it is present, the codigo estado factura must also be present,
					// because descripcion() and codigo() are called on it. The codigo is trimmed
					// before the EstadoOrigenEnum lookup, so padded codes still match.
					if(!Validaciones.isObjectNull(shvMasRegistro.getDebitoTagetikTipoFactura())){
						dto.setSubtipoDocumentoDesc( shvMasRegistro.getDebitoTagetikTipoFactura().descripcion());
						dto.setTipoFactura(shvMasRegistro.getDebitoTagetikTipoFactura());
						dto.setSubtipoDocumento(""+ shvMasRegistro.getDebitoTagetikTipoFactura().codigo());
						dto.setEstadoOrigen(shvMasRegistro.getDebitoImputadoGralCodigoEstadoFactura().descripcion());
						dto.setEstadoOrigenEnum( EstadoOrigenEnum.getEnumByCodigo(shvMasRegistro.getDebitoImputadoGralCodigoEstadoFactura().codigo().trim()));
					}else {
						// Without a tipo factura, only the subtipo description is set, to empty.
						// subtipoDocumento, tipoFactura and both estado fields keep their
						// defaults.
						dto.setSubtipoDocumentoDesc("");
					}
					// nroDoc is built from the three parts set above and feeds the screen id at
					// the end of the branch.
					dto.setNroDoc(Utilidad.parsearNroDocNoDuc(dto.getClaseComprobante(), dto.getSucursalComprobante(), dto.getNumeroComprobante()));
				}
			}

			// Amounts are formatted with formatCurrency using the flags (false, false), the same
			// form used for importe a cobrar below.
			dto.setFechaVenc(Utilidad.formatDatePicker(shvMasRegistro.getDebitoImputadoGralFechaVencimiento()));
			dto.setImp1erVenc(Utilidad.formatCurrency(shvMasRegistro.getDebitoImputadoGralImportePrimerVencimiento(), false, false));
			dto.setImp2doVenc(Utilidad.formatCurrency(shvMasRegistro.getDebitoImputadoGralImporteSegundoVencimiento(), false, false));
			dto.setSaldo1erVencMonOrigen(Utilidad.formatCurrency(shvMasRegistro.getDebitoImputadoGralSaldoPrimerVencimiento(), false, false));
			// The debit is always shown in MonedaEnum.PES, whatever the record holds.
			dto.setMoneda(MonedaEnum.PES.getSigno2());
			dto.setAcuerdoFacturacion(shvMasRegistro.getDebitoImputadoGralAcuerdo());
			dto.setMarcaMigradoDeimos(SiNoEnum.SI.name());
			dto.setMarcaMigradaOrigenEnum(SiNoEnum.SI);
			dto.setEstadoAcuerdoFacturacionMic(shvMasRegistro.getDebitoImputadoGralEstadoAcuerdoFacturacion());
			// The terceros amounts are formatted to text and then parsed back with
			// stringToBigDecimal, because the DTO keeps these two as numbers instead of display
			// strings.
			dto.setImportePriVencTerceros(Utilidad.stringToBigDecimal(Utilidad.formatCurrency(shvMasRegistro.getDebitoImputadoGralImportePrimerVencimientoConTerceros(), false, false)));
			dto.setImporteSegVencTerceros(Utilidad.stringToBigDecimal(Utilidad.formatCurrency(shvMasRegistro.getDebitoImputadoGralImportePrimerVencimientoConTerceros(), false, false)));
			// An optional posibilidad de destransferencia maps to its description, or to null when
			// absent.
			if (!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralPosibilidadDestransferencia()))
				dto.setPosibilidadDestransferencia(shvMasRegistro.getDebitoImputadoGralPosibilidadDestransferencia().getDescripcion());
			else
				dto.setPosibilidadDestransferencia(null);
			dto.setMoneda(MonedaEnum.PES.getSigno2());
			// estadoCptosDe3ros carries the enum's MIC code, not its name or description.
			if (Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralEstadoConceptoTerceros()))
				dto.setEstadoCptosDe3ros(null);
			else
				dto.setEstadoCptosDe3ros(shvMasRegistro.getDebitoImputadoGralEstadoConceptoTerceros().getCodigoMic());
			dto.setImp3rosTransf(Utilidad.formatCurrency(shvMasRegistro.getDebitoImputadoGralImporteTercerosTransferibles(), false, false));

			// The reclamo mark and its description are set together. When the mark is absent,
			// neither field is touched.
			if(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralMarcaReclamo())){
				dto.setMarcaReclamo(shvMasRegistro.getDebitoImputadoGralMarcaReclamo());
				dto.setMarcaReclamoDescripcion(shvMasRegistro.getDebitoImputadoGralMarcaReclamo().descripcion());
			}
			// A missing CyQ mark becomes MarcaCyQEnum.VACIO, so the returned debit always has a
			// non-null CyQ mark.
			if(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralMarcaCyq())){
				dto.setMarcaCyq(shvMasRegistro.getDebitoImputadoGralMarcaCyq());
			}else{
				dto.setMarcaCyq(MarcaCyQEnum.VACIO);
			}
			dto.setFechaEmision( Utilidad.formatDatePicker(shvMasRegistro.getDebitoImputadoGralFechaEmision()));
			// nroConvenio, cuota and fecha de último pago parcial default to empty strings. Fecha
			// de vencimiento mora further down defaults to null instead.
			dto.setNroConvenio(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralNumeroConvenio()) ?
					shvMasRegistro.getDebitoImputadoGralNumeroConvenio().toString(): "");
			dto.setCuota(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralCuota()) ?
					shvMasRegistro.getDebitoImputadoGralCuota().toString() : "");
			dto.setFechaUltPagoParcial(!Validaciones.isObjectNull(shvMasRegistro.getDebitoImputadoGralFechaUltimoPagoParcial()) ?
					Utilidad.formatDatePicker(shvMasRegistro.getDebitoImputadoGralFechaUltimoPagoParcial()) : "");
			dto.setRazonSocialCliente(shvMasRegistro.getDebitoTagetikRazonSocialCliente());
			// tipoCliente takes the Tagetik enum's codigo(). The credit mapping passes the Tagetik
			// value through as is.
			if(!Validaciones.isObjectNull(shvMasRegistro.getDebitoTagetikTipoCliente())){
				dto.setTipoCliente(shvMasRegistro.getDebitoTagetikTipoCliente().codigo());
			}
			// CUIT rule: a null or empty value gives null; either of the two all-zero literals,
			// compared ignoring case, also gives null; any other value is copied unchanged.
			dto.setCuit( Validaciones.isNullOrEmpty( shvMasRegistro.getDebitoTagetikCuit()) ? null
					: ( "00-00000000-0".equalsIgnoreCase(shvMasRegistro.getDebitoTagetikCuit())
					|| "0000000000000".equalsIgnoreCase(shvMasRegistro.getDebitoTagetikCuit()))
					? null :  shvMasRegistro.getDebitoTagetikCuit()
			);

			dto.setCicloFacturacion(shvMasRegistro.getDebitoTagetikCicloFacturacion());
			dto.setMarketingCustomerGroup(shvMasRegistro.getDebitoTagetikMarketingCustomerGroup());
			// A missing mora date stays null, not an empty string.
			dto.setFechaVencimientoMora(!Validaciones.isObjectNull(shvMasRegistro.getDebitoDakotaFechaVencimientoMora()) ?
					Utilidad.formatDatePicker(shvMasRegistro.getDebitoDakotaFechaVencimientoMora()) : null);
			dto.setIndicadorPeticionCorte(shvMasRegistro.getDebitoDakotaIndicadorPeticionCorte());
			dto.setCodigoTarifa(shvMasRegistro.getDebitoDakotaCodigoTarifa());
			// The three saldo terceros values are copied without conversion.
			dto.setSaldoTerceroFinanciableNOTransferible(shvMasRegistro.getDebitoSaldosTercerosSaldoTerceroFinanciableNOTransferible());
			dto.setSaldoTerceroFinanciableTransferible(shvMasRegistro.getDebitoSaldosTercerosSaldoTerceroFinanciableTransferible());
			dto.setSaldoTerceroNOFinanciableTransferible(shvMasRegistro.getDebitoSaldosTercerosSaldoTerceroNOFinanciableTransferible());

			// These run after the SI assignments above, so the returned DTO carries NO in both
			// migration marks. The string form here comes from getDescripcion(), not name().
			dto.setMarcaMigradoDeimos(SiNoEnum.NO.getDescripcion());
			dto.setMarcaMigradaOrigenEnum(SiNoEnum.NO);

			// A null importe becomes the string "0", so the importe a cobrar is never null.
			dto.setImpACobrar(!Validaciones.isObjectNull(shvMasRegistro.getImporte()) ?
					Utilidad.formatCurrency(shvMasRegistro.getImporte(), false, false) : "0");
			// Requires a non-null TipoComprobanteEnum, since name() is called on it directly. The
			// screen id is the constant name, an underscore and nroDoc. Example: a DUC with MIC
			// reference 4455 gives "DUC_4455".
			dto.setIdDebitoPantalla(dto.getTipoComprobanteEnum().name() + "_"+dto.getNroDoc());
			dto.setMonedaImporteCobrar( MonedaEnum.PES.getSigno2() );

		} else if(shvMasRegistroModelo instanceof  ShvMasRegistroDesistimiento) {
			// Same mapping as the AplicarDeuda branch, reading identically named getters of
			// ShvMasRegistroDesistimiento. The two branches produce the same fields and are kept
			// in step.
			ShvMasRegistroDesistimiento shvMasRegistroDesistimiento = (ShvMasRegistroDesistimiento) shvMasRegistroModelo;
			dto = new CobroDebitoDto();
			dto.setSistemaOrigen(SistemaEnum.MIC);
			dto.setSistemaDescripcion(SistemaEnum.MIC.getDescripcion());
			dto.setOrigen(OrigenDebitoEnum.ONLINE);
			// As above, the Siebel block and its debit owner must be present, because toString()
			// is unguarded.
			dto.setCliente(Utilidad.addStartingZeros(shvMasRegistroDesistimiento.getClientesSiebel().getClienteDuenoDebito().toString(), 10));
			dto.setCuenta(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralCuentaDebito()) ?
					shvMasRegistroDesistimiento.getDebitoImputadoGralCuentaDebito().toString() : "");
			dto.setTipoComprobanteEnum(shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDocumento());
			dto.setTipoDoc(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDocumento()) ?
					shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDocumento().getDescripcion() : null);
			dto.setFechaPuestaCobro(Utilidad.formatDatePicker(shvMasRegistroDesistimiento.getDebitoImputadoGralFechaPuestaCobro()));

			// A missing document type skips the DUC and non-DUC handling, so nroDoc stays unset
			// for the screen id.
			if (!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDocumento())) {
				if (TipoComprobanteEnum.DUC.equals(dto.getTipoComprobanteEnum())) {
					if (!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralEstadoDuc()))
						dto.setEstadoOrigenEnum(EstadoOrigenEnum.getEnumByName(shvMasRegistroDesistimiento.getDebitoImputadoGralEstadoDuc().name()));
					else
						dto.setEstadoOrigenEnum(null);
					if (!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDuc())) {
						dto.setSubtipoDocumento(shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDuc().codigo());
						dto.setSubtipoDocumentoDesc( shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDuc().descripcion());
						dto.setTipoDuc(shvMasRegistroDesistimiento.getDebitoImputadoGralTipoDuc());
					}

					// DUC records here also need a MIC reference, which becomes both
					// numeroReferenciaDuc and nroDoc.
					dto.setNumeroReferenciaDuc(shvMasRegistroDesistimiento.getDebitoImputadoGralNumeroReferenciaMic().toString());
					dto.setNroDoc(shvMasRegistroDesistimiento.getDebitoImputadoGralNumeroReferenciaMic().toString());
				} else {
					// The parts must be set before parsearNroDocNoDuc reads them back a few lines
					// down.
					dto.setClaseComprobante(shvMasRegistroDesistimiento.getDebitoImputadoGralClaseComprobante());
					dto.setSucursalComprobante(shvMasRegistroDesistimiento.getDebitoImputadoGralSucursalComprobante());
					dto.setNumeroComprobante(shvMasRegistroDesistimiento.getDebitoImputadoGralNumeroComprobante());
					dto.setNumeroReferenciaMic(shvMasRegistroDesistimiento.getDebitoImputadoGralNumeroReferenciaMic().toString());

					if(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoTagetikTipoFactura())){
						dto.setSubtipoDocumentoDesc( shvMasRegistroDesistimiento.getDebitoTagetikTipoFactura().descripcion());
						dto.setTipoFactura(shvMasRegistroDesistimiento.getDebitoTagetikTipoFactura());
						dto.setSubtipoDocumento(""+ shvMasRegistroDesistimiento.getDebitoTagetikTipoFactura().codigo());
						dto.setEstadoOrigen(shvMasRegistroDesistimiento.getDebitoImputadoGralCodigoEstadoFactura().descripcion());
						// The trimmed estado factura code selects the EstadoOrigenEnum. A tipo
						// factura without a codigo estado factura would throw here.
						dto.setEstadoOrigenEnum( EstadoOrigenEnum.getEnumByCodigo(shvMasRegistroDesistimiento.getDebitoImputadoGralCodigoEstadoFactura().codigo().trim()));
					}else {
						dto.setSubtipoDocumentoDesc("");
					}
					dto.setNroDoc(Utilidad.parsearNroDocNoDuc(dto.getClaseComprobante(), dto.getSucursalComprobante(), dto.getNumeroComprobante()));
				}
			}

			dto.setFechaVenc(Utilidad.formatDatePicker(shvMasRegistroDesistimiento.getDebitoImputadoGralFechaVencimiento()));
			dto.setImp1erVenc(Utilidad.formatCurrency(shvMasRegistroDesistimiento.getDebitoImputadoGralImportePrimerVencimiento(), false, false));
			dto.setImp2doVenc(Utilidad.formatCurrency(shvMasRegistroDesistimiento.getDebitoImputadoGralImporteSegundoVencimiento(), false, false));
			dto.setSaldo1erVencMonOrigen(Utilidad.formatCurrency(shvMasRegistroDesistimiento.getDebitoImputadoGralSaldoPrimerVencimiento(), false, false));
			dto.setMoneda(MonedaEnum.PES.getSigno2());
			dto.setAcuerdoFacturacion(shvMasRegistroDesistimiento.getDebitoImputadoGralAcuerdo());
			dto.setMarcaMigradoDeimos(SiNoEnum.SI.name());
			dto.setMarcaMigradaOrigenEnum(SiNoEnum.SI);
			dto.setEstadoAcuerdoFacturacionMic(shvMasRegistroDesistimiento.getDebitoImputadoGralEstadoAcuerdoFacturacion());
			// Round trip through a formatted string into BigDecimal, exactly as in the
			// AplicarDeuda branch.
			dto.setImportePriVencTerceros(Utilidad.stringToBigDecimal(Utilidad.formatCurrency(shvMasRegistroDesistimiento.getDebitoImputadoGralImportePrimerVencimientoConTerceros(), false, false)));
			dto.setImporteSegVencTerceros(Utilidad.stringToBigDecimal(Utilidad.formatCurrency(shvMasRegistroDesistimiento.getDebitoImputadoGralImportePrimerVencimientoConTerceros(), false, false)));
			if (!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralPosibilidadDestransferencia()))
				dto.setPosibilidadDestransferencia(shvMasRegistroDesistimiento.getDebitoImputadoGralPosibilidadDestransferencia().getDescripcion());
			else
				dto.setPosibilidadDestransferencia(null);
			dto.setMoneda(MonedaEnum.PES.getSigno2());
			if (Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralEstadoConceptoTerceros()))
				dto.setEstadoCptosDe3ros(null);
			else
				dto.setEstadoCptosDe3ros(shvMasRegistroDesistimiento.getDebitoImputadoGralEstadoConceptoTerceros().getCodigoMic());
			dto.setImp3rosTransf(Utilidad.formatCurrency(shvMasRegistroDesistimiento.getDebitoImputadoGralImporteTercerosTransferibles(), false, false));

			if(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralMarcaReclamo())){
				dto.setMarcaReclamo(shvMasRegistroDesistimiento.getDebitoImputadoGralMarcaReclamo());
				dto.setMarcaReclamoDescripcion(shvMasRegistroDesistimiento.getDebitoImputadoGralMarcaReclamo().descripcion());
			}
			// A missing CyQ mark becomes VACIO here as well.
			if(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralMarcaCyq())){
				dto.setMarcaCyq(shvMasRegistroDesistimiento.getDebitoImputadoGralMarcaCyq());
			}else{
				dto.setMarcaCyq(MarcaCyQEnum.VACIO);
			}
			dto.setFechaEmision( Utilidad.formatDatePicker(shvMasRegistroDesistimiento.getDebitoImputadoGralFechaEmision()));
			dto.setNroConvenio(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralNumeroConvenio()) ?
					shvMasRegistroDesistimiento.getDebitoImputadoGralNumeroConvenio().toString(): "");
			dto.setCuota(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralCuota()) ?
					shvMasRegistroDesistimiento.getDebitoImputadoGralCuota().toString() : "");
			dto.setFechaUltPagoParcial(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoImputadoGralFechaUltimoPagoParcial()) ?
					Utilidad.formatDatePicker(shvMasRegistroDesistimiento.getDebitoImputadoGralFechaUltimoPagoParcial()) : "");
			dto.setRazonSocialCliente(shvMasRegistroDesistimiento.getDebitoTagetikRazonSocialCliente());
			if(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoTagetikTipoCliente())){
				dto.setTipoCliente(shvMasRegistroDesistimiento.getDebitoTagetikTipoCliente().codigo());
			}
			// Same CUIT normalisation: null, empty and the two all-zero literals become null.
			dto.setCuit( Validaciones.isNullOrEmpty( shvMasRegistroDesistimiento.getDebitoTagetikCuit()) ? null
					: ( "00-00000000-0".equalsIgnoreCase(shvMasRegistroDesistimiento.getDebitoTagetikCuit())
					|| "0000000000000".equalsIgnoreCase(shvMasRegistroDesistimiento.getDebitoTagetikCuit()))
					? null :  shvMasRegistroDesistimiento.getDebitoTagetikCuit()
			);

			dto.setCicloFacturacion(shvMasRegistroDesistimiento.getDebitoTagetikCicloFacturacion());
			dto.setMarketingCustomerGroup(shvMasRegistroDesistimiento.getDebitoTagetikMarketingCustomerGroup());
			dto.setFechaVencimientoMora(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getDebitoDakotaFechaVencimientoMora()) ?
					Utilidad.formatDatePicker(shvMasRegistroDesistimiento.getDebitoDakotaFechaVencimientoMora()) : null);
			dto.setIndicadorPeticionCorte(shvMasRegistroDesistimiento.getDebitoDakotaIndicadorPeticionCorte());
			dto.setCodigoTarifa(shvMasRegistroDesistimiento.getDebitoDakotaCodigoTarifa());
			dto.setSaldoTerceroFinanciableNOTransferible(shvMasRegistroDesistimiento.getDebitoSaldosTercerosSaldoTerceroFinanciableNOTransferible());
			dto.setSaldoTerceroFinanciableTransferible(shvMasRegistroDesistimiento.getDebitoSaldosTercerosSaldoTerceroFinanciableTransferible());
			dto.setSaldoTerceroNOFinanciableTransferible(shvMasRegistroDesistimiento.getDebitoSaldosTercerosSaldoTerceroNOFinanciableTransferible());

			// Final migration marks are NO, overriding the SI values set earlier in this branch.
			dto.setMarcaMigradoDeimos(SiNoEnum.NO.getDescripcion());
			dto.setMarcaMigradaOrigenEnum(SiNoEnum.NO);

			// A missing importe becomes "0".
			dto.setImpACobrar(!Validaciones.isObjectNull(shvMasRegistroDesistimiento.getImporte()) ?
					Utilidad.formatCurrency(shvMasRegistroDesistimiento.getImporte(), false, false) : "0");
			// The document type must be present, or name() throws. Example: a DUC with reference
			// 4455 gives "DUC_4455".
			dto.setIdDebitoPantalla(dto.getTipoComprobanteEnum().name() + "_"+dto.getNroDoc());
			dto.setMonedaImporteCobrar( MonedaEnum.PES.getSigno2() );
		}
		// Either the fresh DTO built in a branch, or the untouched argument for other subtypes.
		return dto;
	}

	/**
	 * Fills the caller's CobroCreditoDto from a ShvMasRegistroAplicarDeuda,
	 * ShvMasRegistroReintegro or ShvMasRegistroGanancias record. The three branches differ only in
	 * the cast. Unlike the debit overload, it mutates and returns the given instance, so dto must
	 * be non-null. It throws NegocioExcepcion only when a TRANSFERIBLE_ACTUALIZABLE remanente's
	 * fecha de alta cannot be parsed back.
	 */
	public static CobroCreditoDto map(CobroCreditoDto dto, ShvMasRegistro shvMasRegistroModelo) throws NegocioExcepcion {

		// Set before the type test, so a record of any other subtype still comes back with this
		// moneda.
		dto.setMonedaImporteUtilizar( MonedaEnum.PES.getSigno2() );

		if(shvMasRegistroModelo instanceof  ShvMasRegistroAplicarDeuda) {

			ShvMasRegistroAplicarDeuda shvMasRegistro = (ShvMasRegistroAplicarDeuda) shvMasRegistroModelo;

			dto.setSistemaOrigen(SistemaEnum.MIC);
			dto.setSistemaDescripcion(SistemaEnum.MIC.getDescripcion());
			// origen receives the description of ONLINE as text, whereas the debit DTO stores the
			// enum itself.
			dto.setOrigen(OrigenDebitoEnum.ONLINE.getDescripcion());
			// The credit's own client code is used, not the Siebel block. It is converted with
			// toString() and must be non-null.
			dto.setIdClienteLegado(Utilidad.addStartingZeros(shvMasRegistro.getCreditoCodigoCliente().toString(), 10));
			dto.setCuenta(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoCuenta()) ?
					shvMasRegistro.getCreditoMedioPagoCuenta().toString() : null);
			// Without a tipo de crédito, everything up to the CyQ mark is skipped: comprobante,
			// saldo, importe, estado and migration fields stay unset. The Tagetik, Dakota and
			// importe a utilizar fields after this block are still filled.
			if (!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoTipoCredito())) {
				dto.setTipoCredito(shvMasRegistro.getCreditoMedioPagoTipoCredito().getDescripcion());
				dto.setTipoCreditoEnum(shvMasRegistro.getCreditoMedioPagoTipoCredito().name());
				// A tipo de crédito equal to TipoComprobanteEnum.CRE is handled as a nota de
				// crédito. Every other value falls to the remanente branch.
				if (TipoComprobanteEnum.CRE.equals(shvMasRegistro.getCreditoMedioPagoTipoCredito())) {
					// These override the generic values set just above, so a CRE credit ends with
					// NOTACREDITO in both tipo de crédito fields and the CRE valor as
					// idTipoMedioPago.
					dto.setIdTipoMedioPago(shvMasRegistro.getCreditoMedioPagoTipoCredito().getValor());
					dto.setTipoComprobanteEnum(TipoComprobanteEnum.CRE);
					dto.setIdTipoMedioPago(TipoComprobanteEnum.CRE.getValor());
					dto.setTipoCreditoEnum(TipoCreditoEnum.NOTACREDITO.name());
					dto.setTipoCredito(TipoCreditoEnum.NOTACREDITO.name());
					// When present, the record's own comprobante type replaces CRE as
					// tipoComprobanteEnum. Otherwise CRE stays.
					if (!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoTipoComprobante())) {
						dto.setTipoComprobante(shvMasRegistro.getCreditoMedioPagoTipoComprobante().name());
						dto.setTipoComprobanteEnum(shvMasRegistro.getCreditoMedioPagoTipoComprobante());
					}
					dto.setClaseComprobante(shvMasRegistro.getCreditoMedioPagoClaseComprobante());
					dto.setSucursalComprobante(shvMasRegistro.getCreditoMedioPagoSucursalComprobante());
					dto.setNumeroComprobante(shvMasRegistro.getCreditoMedioPagoNumeroComprobante());
					// nroDoc is built only when clase, sucursal and número are all present.
					// Otherwise it keeps whatever the DTO already held.
					if(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoClaseComprobante())
							&& !Validaciones.isNullOrEmpty(shvMasRegistro.getCreditoMedioPagoSucursalComprobante())
							&& !Validaciones.isNullOrEmpty(shvMasRegistro.getCreditoMedioPagoNumeroComprobante())) {
						dto.setNroDoc(Utilidad.parsearNroDocNoDuc(shvMasRegistro.getCreditoMedioPagoClaseComprobante(),
								shvMasRegistro.getCreditoMedioPagoSucursalComprobante(),
								shvMasRegistro.getCreditoMedioPagoNumeroComprobante()));
					}
					// A missing MIC reference becomes an empty string, which also keeps the sort
					// key non-null.
					dto.setNumeroReferenciaMic(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoNroReferenciaMic()) ?
							shvMasRegistro.getCreditoMedioPagoNroReferenciaMic().toString() : "");
					// For a nota de crédito, the value date is the emission date.
					dto.setFechaValor(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaEmision()));
					// Subtipo is the tipo factura code as text, or null without a tipo factura.
					// tipoFacturaMicRem is cleared so that only the factura type is carried.
					dto.setSubtipo(!Validaciones.isObjectNull(shvMasRegistro.getCreditoTagetikTipoFactura()) ?
							shvMasRegistro.getCreditoTagetikTipoFactura().codigo()+"" : null);
					dto.setSubtipoDocumentoDesc(!Validaciones.isObjectNull(shvMasRegistro.getCreditoTagetikTipoFactura()) ?
							shvMasRegistro.getCreditoTagetikTipoFactura().descripcion() : null);
					dto.setTipoFactura(shvMasRegistro.getCreditoTagetikTipoFactura());
					dto.setTipoFacturaMicRem(null);

					// The screen id joins tipo de crédito name, nroDoc and MIC reference with
					// underscores. Example: nroDoc N and reference 987 give "CRE_" + N + "_987". A
					// nroDoc that was never set appears as the text "null", through string
					// concatenation.
					dto.setIdCreditoPantalla(
							(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoTipoCredito())
									? shvMasRegistro.getCreditoMedioPagoTipoCredito().name() : "")
									+ "_" + dto.getNroDoc() + "_" + dto.getNumeroReferenciaMic());
					// fechaVenc is not assigned anywhere in this method, so the sort date is
					// whatever the caller already put on the DTO.
					dto.setOrderByFecha(dto.getFechaVenc());
					dto.setOrderByIdClienteLegado(dto.getIdClienteLegado());
					dto.setOrderByNumeroIdentificatorio(
							!Validaciones.isObjectNull(dto.getNumeroReferenciaMic()) ? dto.getNumeroReferenciaMic() : "");
				} else { // TipoComprobante.REM
					// Remanente credits use the REM comprobante and the REMANENTE tipo de crédito.
					// Both the value date and the alta date come from the record's fecha de alta.
					dto.setTipoComprobante(TipoComprobanteEnum.REM.descripcion());
					dto.setTipoComprobanteEnum(TipoComprobanteEnum.REM);
					dto.setIdTipoMedioPago(TipoComprobanteEnum.REM.getValor());
					dto.setTipoCreditoEnum(TipoCreditoEnum.REMANENTE.name());
					dto.setTipoCredito(TipoCreditoEnum.REMANENTE.name());
					dto.setFechaValor(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaAlta()));
					dto.setFechaAltaCredito(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaAlta()));

					//set codigoTipoRemanente, subtipo y subtipoDocumentoDesc
					TipoRemanenteEnum tipoRemanenteEnum = shvMasRegistro.getRemanenteTipoRemanente();
					// When a tipo remanente exists, it supplies the codigo (as a number and as
					// subtipo text), the description and its own idTipoMedioPago, overriding the
					// REM valor set above. tipoFactura is cleared so only the remanente type is
					// carried.
					if (!Validaciones.isObjectNull(tipoRemanenteEnum)) {
						dto.setCodigoTipoRemanente(tipoRemanenteEnum.codigo());
						dto.setSubtipo(String.valueOf(tipoRemanenteEnum.codigo()));
						dto.setSubtipoDocumentoDesc(tipoRemanenteEnum.descripcion());
						dto.setTipoFactura(null);
						dto.setTipoFacturaMicRem(tipoRemanenteEnum);
						dto.setIdTipoMedioPago(tipoRemanenteEnum.getIdTipoMedioPago());
					}

					// The screen id is the legacy client id followed directly by cuenta and
					// subtipo, with no separator. Example: client L, cuenta 678 and subtipo "3"
					// give L + "6783". The cuenta-plus-subtipo part is kept in nroDoc for the sort
					// key.
					StringBuffer str = new StringBuffer();
					str.append(!Validaciones.isObjectNull(dto.getIdClienteLegado()) ? dto.getIdClienteLegado().toString() : "");
					String nroDoc = (dto.getCuenta() != null ? dto.getCuenta().toString() : "");
					nroDoc += (dto.getSubtipo() != null ? dto.getSubtipo() : "");
					str.append(nroDoc);

					// Only TRANSFERIBLE_ACTUALIZABLE remanentes get a "-" followed by the fecha de
					// alta in formatDateAAMMDD form. That date is obtained by parsing back the
					// string set a few lines up, and a ParseException is rethrown as
					// NegocioExcepcion with the same message and cause.
					if (TipoRemanenteEnum.TRANSFERIBLE_ACTUALIZABLE.equals(dto.getTipoFacturaMicRem())) {
						str.append("-");
						try {
							str.append(Utilidad.formatDateAAMMDD(Utilidad.parseDatePickerString(dto.getFechaAltaCredito())));
						} catch (ParseException e) {
							throw new NegocioExcepcion(e.getMessage(), e);
						}
					}
					dto.setIdCreditoPantalla(str.toString());

					// Remanentes sort by fecha de alta, client and the cuenta-plus-subtipo text.
					dto.setOrderByFecha(dto.getFechaAltaCredito());
					dto.setOrderByIdClienteLegado(dto.getIdClienteLegado());
					dto.setOrderByNumeroIdentificatorio(nroDoc != null ? nroDoc : "");
				}
				// Saldo and importe use formatCurrency with (true, true, 2), unlike the (false,
				// false) form used for importe a utilizar. Missing values become null.
				dto.setSaldoMonOrigen(!Validaciones.isObjectNull(shvMasRegistro.getCreditoGralSaldo())
						? Utilidad.formatCurrency(shvMasRegistro.getCreditoGralSaldo(), true, true, 2): null);
				// The pesificado fields copy the origin strings, because the moneda is fixed to
				// PES just below.
				dto.setSaldoPesificado(dto.getSaldoMonOrigen());
				dto.setMoneda(MonedaEnum.PES.getSigno2());
				dto.setMonedaEnum(MonedaEnum.PES);
				dto.setImpMonOrigen(!Validaciones.isObjectNull(shvMasRegistro.getCreditoGralImporte())
						? Utilidad.formatCurrency(shvMasRegistro.getCreditoGralImporte(), true, true, 2) : null);
				dto.setImpPesificado(dto.getImpMonOrigen());
				dto.setFechaEmision(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaEmision()));
				dto.setFechaUltimoMov(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaUltimoMovimiento()));
				// The reclamo description uses descripcionAMostrar() and is null when there is no
				// mark. The debit mapping uses descripcion() instead.
				dto.setMarcaReclamo(shvMasRegistro.getCreditoGralMarcaReclamo());
				dto.setMarcaReclamoDescripcion( !Validaciones.isObjectNull(shvMasRegistro.getCreditoGralMarcaReclamo()) ? shvMasRegistro.getCreditoGralMarcaReclamo().descripcionAMostrar() : null );
				// The identity comparison with MIGRADA is null-safe. Both migration marks are set
				// to SI or NO together.
				if(EstadoOrigenEnum.MIGRADA == shvMasRegistro.getEstadoOrigen()) {
					dto.setMarcaMigradoDeimos(SiNoEnum.SI);
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.SI);
				}else{
					dto.setMarcaMigradoDeimos(SiNoEnum.NO);
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.NO);
				}
				// getEstadoOrigen() is dereferenced directly, so any credit that has a tipo de
				// crédito needs an estado origen.
				dto.setEstadoOrigen(shvMasRegistro.getEstadoOrigen().descripcion());
				dto.setEstadoOrigenEnum(shvMasRegistro.getEstadoOrigen());
				// Unlike the debit mapping, a missing CyQ mark leaves the DTO's existing value
				// instead of setting VACIO.
				if(!Validaciones.isObjectNull(shvMasRegistro.getCreditoGralMarcaCyq())){
					dto.setMarcaCyq(shvMasRegistro.getCreditoGralMarcaCyq());
				}
			}
			// Set for every AplicarDeuda record, with or without a tipo de crédito.
			dto.setSinDifDeCambio(false);
			dto.setRazonSocialCliente(shvMasRegistro.getCreditoTagetikRazonSocialCliente());
			// The Tagetik tipo cliente is passed through as is, not reduced to its code.
			dto.setTipoCliente(shvMasRegistro.getCreditoTagetikTipoCliente());
			// Same CUIT rule as the debit mapping: null, empty or an all-zero literal becomes
			// null.
			dto.setCuit( Validaciones.isNullOrEmpty( shvMasRegistro.getCreditoTagetikCuit()) ? null
					: ( "00-00000000-0".equalsIgnoreCase(shvMasRegistro.getCreditoTagetikCuit())
					|| "0000000000000".equalsIgnoreCase(shvMasRegistro.getCreditoTagetikCuit()))
					? null :  shvMasRegistro.getCreditoTagetikCuit()
			);
			dto.setCicloFacturacion(shvMasRegistro.getCreditoTagetikCicloFacturacion());
			dto.setMarketingCustomerGroup( shvMasRegistro.getCreditoTagetikMarketingCustomerGroup() );
			dto.setCodigoTarifa(shvMasRegistro.getCreditoDakotaCodigoTarifa());
			dto.setIndicadorPeticionCorte(shvMasRegistro.getCreditoDakotaIndicadorPeticionCorte());
			// An absent mora date becomes an empty string here, while the debit mapping uses null.
			dto.setFechaVencimientoMora( !Validaciones.isObjectNull( shvMasRegistro.getCreditoDakotaFechaVencimientoMora()) ?
					Utilidad.formatDatePicker(shvMasRegistro.getCreditoDakotaFechaVencimientoMora()) : "");
			// A null importe becomes "0", so importe a utilizar is never null.
			dto.setImporteAUtilizar(!Validaciones.isObjectNull(shvMasRegistro.getImporte()) ?
					Utilidad.formatCurrency(shvMasRegistro.getImporte(), false, false) : "0");

		} else if(shvMasRegistroModelo instanceof ShvMasRegistroReintegro) {

			// Same steps as the AplicarDeuda branch, reading identically named getters of
			// ShvMasRegistroReintegro.
			ShvMasRegistroReintegro shvMasRegistro = (ShvMasRegistroReintegro) shvMasRegistroModelo;

			dto.setSistemaOrigen(SistemaEnum.MIC);
			dto.setSistemaDescripcion(SistemaEnum.MIC.getDescripcion());
			dto.setOrigen(OrigenDebitoEnum.ONLINE.getDescripcion());
			// The credit client code must be non-null, because it is converted without a guard.
			dto.setIdClienteLegado(Utilidad.addStartingZeros(shvMasRegistro.getCreditoCodigoCliente().toString(), 10));
			dto.setCuenta(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoCuenta()) ?
					shvMasRegistro.getCreditoMedioPagoCuenta().toString() : null);
			// Without a tipo de crédito, only the trailing Tagetik, Dakota and importe fields are
			// filled.
			if (!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoTipoCredito())) {
				dto.setTipoCredito(shvMasRegistro.getCreditoMedioPagoTipoCredito().getDescripcion());
				dto.setTipoCreditoEnum(shvMasRegistro.getCreditoMedioPagoTipoCredito().name());
				// CRE maps to a nota de crédito. Anything else is treated as a remanente.
				if (TipoComprobanteEnum.CRE.equals(shvMasRegistro.getCreditoMedioPagoTipoCredito())) {
					dto.setIdTipoMedioPago(shvMasRegistro.getCreditoMedioPagoTipoCredito().getValor());
					dto.setTipoComprobanteEnum(TipoComprobanteEnum.CRE);
					dto.setIdTipoMedioPago(TipoComprobanteEnum.CRE.getValor());
					dto.setTipoCreditoEnum(TipoCreditoEnum.NOTACREDITO.name());
					dto.setTipoCredito(TipoCreditoEnum.NOTACREDITO.name());
					if (!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoTipoComprobante())) {
						dto.setTipoComprobante(shvMasRegistro.getCreditoMedioPagoTipoComprobante().name());
						dto.setTipoComprobanteEnum(shvMasRegistro.getCreditoMedioPagoTipoComprobante());
					}
					dto.setClaseComprobante(shvMasRegistro.getCreditoMedioPagoClaseComprobante());
					dto.setSucursalComprobante(shvMasRegistro.getCreditoMedioPagoSucursalComprobante());
					dto.setNumeroComprobante(shvMasRegistro.getCreditoMedioPagoNumeroComprobante());
					// nroDoc is formed only when all three comprobante parts are present.
					if(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoClaseComprobante())
							&& !Validaciones.isNullOrEmpty(shvMasRegistro.getCreditoMedioPagoSucursalComprobante())
							&& !Validaciones.isNullOrEmpty(shvMasRegistro.getCreditoMedioPagoNumeroComprobante())) {
						dto.setNroDoc(Utilidad.parsearNroDocNoDuc(shvMasRegistro.getCreditoMedioPagoClaseComprobante(),
								shvMasRegistro.getCreditoMedioPagoSucursalComprobante(),
								shvMasRegistro.getCreditoMedioPagoNumeroComprobante()));
					}
					dto.setNumeroReferenciaMic(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoNroReferenciaMic()) ?
							shvMasRegistro.getCreditoMedioPagoNroReferenciaMic().toString() : "");
					dto.setFechaValor(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaEmision()));
					dto.setSubtipo(!Validaciones.isObjectNull(shvMasRegistro.getCreditoTagetikTipoFactura()) ?
							shvMasRegistro.getCreditoTagetikTipoFactura().codigo()+"" : null);
					dto.setSubtipoDocumentoDesc(!Validaciones.isObjectNull(shvMasRegistro.getCreditoTagetikTipoFactura()) ?
							shvMasRegistro.getCreditoTagetikTipoFactura().descripcion() : null);
					dto.setTipoFactura(shvMasRegistro.getCreditoTagetikTipoFactura());
					dto.setTipoFacturaMicRem(null);

					// Example: with reference 987, the id is "CRE_" + nroDoc + "_987".
					dto.setIdCreditoPantalla(
							(!Validaciones.isObjectNull(shvMasRegistro.getCreditoMedioPagoTipoCredito())
									? shvMasRegistro.getCreditoMedioPagoTipoCredito().name() : "")
									+ "_" + dto.getNroDoc() + "_" + dto.getNumeroReferenciaMic());
					dto.setOrderByFecha(dto.getFechaVenc());
					dto.setOrderByIdClienteLegado(dto.getIdClienteLegado());
					dto.setOrderByNumeroIdentificatorio(
							!Validaciones.isObjectNull(dto.getNumeroReferenciaMic()) ? dto.getNumeroReferenciaMic() : "");
				} else { // TipoComprobante.REM
					dto.setTipoComprobante(TipoComprobanteEnum.REM.descripcion());
					dto.setTipoComprobanteEnum(TipoComprobanteEnum.REM);
					dto.setIdTipoMedioPago(TipoComprobanteEnum.REM.getValor());
					dto.setTipoCreditoEnum(TipoCreditoEnum.REMANENTE.name());
					dto.setTipoCredito(TipoCreditoEnum.REMANENTE.name());
					dto.setFechaValor(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaAlta()));
					dto.setFechaAltaCredito(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaAlta()));

					//set codigoTipoRemanente, subtipo y subtipoDocumentoDesc
					TipoRemanenteEnum tipoRemanenteEnum = shvMasRegistro.getRemanenteTipoRemanente();
					if (!Validaciones.isObjectNull(tipoRemanenteEnum)) {
						dto.setCodigoTipoRemanente(tipoRemanenteEnum.codigo());
						dto.setSubtipo(String.valueOf(tipoRemanenteEnum.codigo()));
						dto.setSubtipoDocumentoDesc(tipoRemanenteEnum.descripcion());
						dto.setTipoFactura(null);
						dto.setTipoFacturaMicRem(tipoRemanenteEnum);
						dto.setIdTipoMedioPago(tipoRemanenteEnum.getIdTipoMedioPago());
					}

					// Client id, then cuenta and subtipo with no separator, as in the first credit
					// branch.
					StringBuffer str = new StringBuffer();
					str.append(!Validaciones.isObjectNull(dto.getIdClienteLegado()) ? dto.getIdClienteLegado().toString() : "");
					String nroDoc = (dto.getCuenta() != null ? dto.getCuenta().toString() : "");
					nroDoc += (dto.getSubtipo() != null ? dto.getSubtipo() : "");
					str.append(nroDoc);

					// The date suffix applies only to TRANSFERIBLE_ACTUALIZABLE. A parse failure
					// becomes NegocioExcepcion.
					if (TipoRemanenteEnum.TRANSFERIBLE_ACTUALIZABLE.equals(dto.getTipoFacturaMicRem())) {
						str.append("-");
						try {
							str.append(Utilidad.formatDateAAMMDD(Utilidad.parseDatePickerString(dto.getFechaAltaCredito())));
						} catch (ParseException e) {
							throw new NegocioExcepcion(e.getMessage(), e);
						}
					}
					dto.setIdCreditoPantalla(str.toString());

					dto.setOrderByFecha(dto.getFechaAltaCredito());
					dto.setOrderByIdClienteLegado(dto.getIdClienteLegado());
					dto.setOrderByNumeroIdentificatorio(nroDoc != null ? nroDoc : "");
				}
				dto.setSaldoMonOrigen(!Validaciones.isObjectNull(shvMasRegistro.getCreditoGralSaldo())
						? Utilidad.formatCurrency(shvMasRegistro.getCreditoGralSaldo(), true, true, 2): null);
				dto.setSaldoPesificado(dto.getSaldoMonOrigen());
				dto.setMoneda(MonedaEnum.PES.getSigno2());
				dto.setMonedaEnum(MonedaEnum.PES);
				dto.setImpMonOrigen(!Validaciones.isObjectNull(shvMasRegistro.getCreditoGralImporte())
						? Utilidad.formatCurrency(shvMasRegistro.getCreditoGralImporte(), true, true, 2) : null);
				dto.setImpPesificado(dto.getImpMonOrigen());
				dto.setFechaEmision(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaEmision()));
				dto.setFechaUltimoMov(Utilidad.formatDatePicker(shvMasRegistro.getCreditoGralFechaUltimoMovimiento()));
				dto.setMarcaReclamo(shvMasRegistro.getCreditoGralMarcaReclamo());
				dto.setMarcaReclamoDescripcion( !Validaciones.isObjectNull(shvMasRegistro.getCreditoGralMarcaReclamo()) ? shvMasRegistro.getCreditoGralMarcaReclamo().descripcionAMostrar() : null );
				// The migration marks follow the MIGRADA test, and the estado origen below must be
				// non-null.
				if(EstadoOrigenEnum.MIGRADA == shvMasRegistro.getEstadoOrigen()) {
					dto.setMarcaMigradoDeimos(SiNoEnum.SI);
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.SI);
				}else{
					dto.setMarcaMigradoDeimos(SiNoEnum.NO);
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.NO);
				}
				dto.setEstadoOrigen(shvMasRegistro.getEstadoOrigen().descripcion());
				dto.setEstadoOrigenEnum(shvMasRegistro.getEstadoOrigen());
				if(!Validaciones.isObjectNull(shvMasRegistro.getCreditoGralMarcaCyq())){
					dto.setMarcaCyq(shvMasRegistro.getCreditoGralMarcaCyq());
				}
			}
			dto.setSinDifDeCambio(false);
			dto.setRazonSocialCliente(shvMasRegistro.getCreditoTagetikRazonSocialCliente());
			dto.setTipoCliente(shvMasRegistro.getCreditoTagetikTipoCliente());
			// Null, empty and the two all-zero literals become null.
			dto.setCuit( Validaciones.isNullOrEmpty( shvMasRegistro.getCreditoTagetikCuit()) ? null
					: ( "00-00000000-0".equalsIgnoreCase(shvMasRegistro.getCreditoTagetikCuit())
					|| "0000000000000".equalsIgnoreCase(shvMasRegistro.getCreditoTagetikCuit()))
					? null :  shvMasRegistro.getCreditoTagetikCuit()
			);
			dto.setCicloFacturacion(shvMasRegistro.getCreditoTagetikCicloFacturacion());
			dto.setMarketingCustomerGroup( shvMasRegistro.getCreditoTagetikMarketingCustomerGroup() );
			dto.setCodigoTarifa(shvMasRegistro.getCreditoDakotaCodigoTarifa());
			dto.setIndicadorPeticionCorte(shvMasRegistro.getCreditoDakotaIndicadorPeticionCorte());
			dto.setFechaVencimientoMora( !Validaciones.isObjectNull( shvMasRegistro.getCreditoDakotaFechaVencimientoMora()) ?
					Utilidad.formatDatePicker(shvMasRegistro.getCreditoDakotaFechaVencimientoMora()) : "");
			// A missing importe becomes "0".
			dto.setImporteAUtilizar(!Validaciones.isObjectNull(shvMasRegistro.getImporte()) ?
					Utilidad.formatCurrency(shvMasRegistro.getImporte(), false, false) : "0");

		} else if(shvMasRegistroModelo instanceof ShvMasRegistroGanancias) {

			// Same steps again, reading the getters of ShvMasRegistroGanancias through the local
			// shvMasRegistroGanacias.
			ShvMasRegistroGanancias shvMasRegistroGanacias = (ShvMasRegistroGanancias) shvMasRegistroModelo;

			dto.setSistemaOrigen(SistemaEnum.MIC);
			dto.setSistemaDescripcion(SistemaEnum.MIC.getDescripcion());
			dto.setOrigen(OrigenDebitoEnum.ONLINE.getDescripcion());
			// The credit client code must be present for toString().
			dto.setIdClienteLegado(Utilidad.addStartingZeros(shvMasRegistroGanacias.getCreditoCodigoCliente().toString(), 10));
			dto.setCuenta(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoMedioPagoCuenta()) ?
					shvMasRegistroGanacias.getCreditoMedioPagoCuenta().toString() : null);
			if (!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito())) {
				dto.setTipoCredito(shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito().getDescripcion());
				dto.setTipoCreditoEnum(shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito().name());
				// CRE becomes a nota de crédito, and every other tipo de crédito becomes a
				// remanente.
				if (TipoComprobanteEnum.CRE.equals(shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito())) {
					dto.setIdTipoMedioPago(shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito().getValor());
					dto.setTipoComprobanteEnum(TipoComprobanteEnum.CRE);
					dto.setIdTipoMedioPago(TipoComprobanteEnum.CRE.getValor());
					dto.setTipoCreditoEnum(TipoCreditoEnum.NOTACREDITO.name());
					dto.setTipoCredito(TipoCreditoEnum.NOTACREDITO.name());
					if (!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoMedioPagoTipoComprobante())) {
						dto.setTipoComprobante(shvMasRegistroGanacias.getCreditoMedioPagoTipoComprobante().name());
						dto.setTipoComprobanteEnum(shvMasRegistroGanacias.getCreditoMedioPagoTipoComprobante());
					}
					dto.setClaseComprobante(shvMasRegistroGanacias.getCreditoMedioPagoClaseComprobante());
					dto.setSucursalComprobante(shvMasRegistroGanacias.getCreditoMedioPagoSucursalComprobante());
					dto.setNumeroComprobante(shvMasRegistroGanacias.getCreditoMedioPagoNumeroComprobante());
					if(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoMedioPagoClaseComprobante())
							&& !Validaciones.isNullOrEmpty(shvMasRegistroGanacias.getCreditoMedioPagoSucursalComprobante())
							&& !Validaciones.isNullOrEmpty(shvMasRegistroGanacias.getCreditoMedioPagoNumeroComprobante())) {
						dto.setNroDoc(Utilidad.parsearNroDocNoDuc(shvMasRegistroGanacias.getCreditoMedioPagoClaseComprobante(),
								shvMasRegistroGanacias.getCreditoMedioPagoSucursalComprobante(),
								shvMasRegistroGanacias.getCreditoMedioPagoNumeroComprobante()));
					}
					dto.setNumeroReferenciaMic(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoMedioPagoNroReferenciaMic()) ?
							shvMasRegistroGanacias.getCreditoMedioPagoNroReferenciaMic().toString() : "");
					dto.setFechaValor(Utilidad.formatDatePicker(shvMasRegistroGanacias.getCreditoGralFechaEmision()));
					dto.setSubtipo(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoTagetikTipoFactura()) ?
							shvMasRegistroGanacias.getCreditoTagetikTipoFactura().codigo()+"" : null);
					dto.setSubtipoDocumentoDesc(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoTagetikTipoFactura()) ?
							shvMasRegistroGanacias.getCreditoTagetikTipoFactura().descripcion() : null);
					dto.setTipoFactura(shvMasRegistroGanacias.getCreditoTagetikTipoFactura());
					dto.setTipoFacturaMicRem(null);

					// The screen id joins tipo de crédito name, nroDoc and MIC reference with
					// underscores.
					dto.setIdCreditoPantalla(
							(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito())
									? shvMasRegistroGanacias.getCreditoMedioPagoTipoCredito().name() : "")
									+ "_" + dto.getNroDoc() + "_" + dto.getNumeroReferenciaMic());
					dto.setOrderByFecha(dto.getFechaVenc());
					dto.setOrderByIdClienteLegado(dto.getIdClienteLegado());
					dto.setOrderByNumeroIdentificatorio(
							!Validaciones.isObjectNull(dto.getNumeroReferenciaMic()) ? dto.getNumeroReferenciaMic() : "");
				} else { // TipoComprobante.REM
					dto.setTipoComprobante(TipoComprobanteEnum.REM.descripcion());
					dto.setTipoComprobanteEnum(TipoComprobanteEnum.REM);
					dto.setIdTipoMedioPago(TipoComprobanteEnum.REM.getValor());
					dto.setTipoCreditoEnum(TipoCreditoEnum.REMANENTE.name());
					dto.setTipoCredito(TipoCreditoEnum.REMANENTE.name());
					dto.setFechaValor(Utilidad.formatDatePicker(shvMasRegistroGanacias.getCreditoGralFechaAlta()));
					dto.setFechaAltaCredito(Utilidad.formatDatePicker(shvMasRegistroGanacias.getCreditoGralFechaAlta()));

					//set codigoTipoRemanente, subtipo y subtipoDocumentoDesc
					TipoRemanenteEnum tipoRemanenteEnum = shvMasRegistroGanacias.getRemanenteTipoRemanente();
					if (!Validaciones.isObjectNull(tipoRemanenteEnum)) {
						dto.setCodigoTipoRemanente(tipoRemanenteEnum.codigo());
						dto.setSubtipo(String.valueOf(tipoRemanenteEnum.codigo()));
						dto.setSubtipoDocumentoDesc(tipoRemanenteEnum.descripcion());
						dto.setTipoFactura(null);
						dto.setTipoFacturaMicRem(tipoRemanenteEnum);
						dto.setIdTipoMedioPago(tipoRemanenteEnum.getIdTipoMedioPago());
					}

					// Client id plus cuenta and subtipo, with an optional date suffix below.
					StringBuffer str = new StringBuffer();
					str.append(!Validaciones.isObjectNull(dto.getIdClienteLegado()) ? dto.getIdClienteLegado().toString() : "");
					String nroDoc = (dto.getCuenta() != null ? dto.getCuenta().toString() : "");
					nroDoc += (dto.getSubtipo() != null ? dto.getSubtipo() : "");
					str.append(nroDoc);

					// Only TRANSFERIBLE_ACTUALIZABLE adds "-" and the fecha de alta in
					// formatDateAAMMDD form. A ParseException is wrapped in NegocioExcepcion.
					if (TipoRemanenteEnum.TRANSFERIBLE_ACTUALIZABLE.equals(dto.getTipoFacturaMicRem())) {
						str.append("-");
						try {
							str.append(Utilidad.formatDateAAMMDD(Utilidad.parseDatePickerString(dto.getFechaAltaCredito())));
						} catch (ParseException e) {
							throw new NegocioExcepcion(e.getMessage(), e);
						}
					}
					dto.setIdCreditoPantalla(str.toString());

					dto.setOrderByFecha(dto.getFechaAltaCredito());
					dto.setOrderByIdClienteLegado(dto.getIdClienteLegado());
					dto.setOrderByNumeroIdentificatorio(nroDoc != null ? nroDoc : "");
				}
				// Formatted with (true, true, 2). A null saldo or importe stays null.
				dto.setSaldoMonOrigen(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoGralSaldo())
						? Utilidad.formatCurrency(shvMasRegistroGanacias.getCreditoGralSaldo(), true, true, 2): null);
				dto.setSaldoPesificado(dto.getSaldoMonOrigen());
				dto.setMoneda(MonedaEnum.PES.getSigno2());
				dto.setMonedaEnum(MonedaEnum.PES);
				dto.setImpMonOrigen(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoGralImporte())
						? Utilidad.formatCurrency(shvMasRegistroGanacias.getCreditoGralImporte(), true, true, 2) : null);
				dto.setImpPesificado(dto.getImpMonOrigen());
				dto.setFechaEmision(Utilidad.formatDatePicker(shvMasRegistroGanacias.getCreditoGralFechaEmision()));
				dto.setFechaUltimoMov(Utilidad.formatDatePicker(shvMasRegistroGanacias.getCreditoGralFechaUltimoMovimiento()));
				dto.setMarcaReclamo(shvMasRegistroGanacias.getCreditoGralMarcaReclamo());
				dto.setMarcaReclamoDescripcion( !Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoGralMarcaReclamo()) ? shvMasRegistroGanacias.getCreditoGralMarcaReclamo().descripcionAMostrar() : null );
				if(EstadoOrigenEnum.MIGRADA == shvMasRegistroGanacias.getEstadoOrigen()) {
					dto.setMarcaMigradoDeimos(SiNoEnum.SI);
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.SI);
				}else{
					dto.setMarcaMigradoDeimos(SiNoEnum.NO);
					dto.setMarcaMigradaOrigenEnum(SiNoEnum.NO);
				}
				// The estado origen must be present here as well.
				dto.setEstadoOrigen(shvMasRegistroGanacias.getEstadoOrigen().descripcion());
				dto.setEstadoOrigenEnum(shvMasRegistroGanacias.getEstadoOrigen());
				if(!Validaciones.isObjectNull(shvMasRegistroGanacias.getCreditoGralMarcaCyq())){
					dto.setMarcaCyq(shvMasRegistroGanacias.getCreditoGralMarcaCyq());
				}
			}
			dto.setSinDifDeCambio(false);
			dto.setRazonSocialCliente(shvMasRegistroGanacias.getCreditoTagetikRazonSocialCliente());
			dto.setTipoCliente(shvMasRegistroGanacias.getCreditoTagetikTipoCliente());
			// The same CUIT normalisation as the other branches.
			dto.setCuit( Validaciones.isNullOrEmpty( shvMasRegistroGanacias.getCreditoTagetikCuit()) ? null
					: ( "00-00000000-0".equalsIgnoreCase(shvMasRegistroGanacias.getCreditoTagetikCuit())
					|| "0000000000000".equalsIgnoreCase(shvMasRegistroGanacias.getCreditoTagetikCuit()))
					? null :  shvMasRegistroGanacias.getCreditoTagetikCuit()
			);
			dto.setCicloFacturacion(shvMasRegistroGanacias.getCreditoTagetikCicloFacturacion());
			dto.setMarketingCustomerGroup( shvMasRegistroGanacias.getCreditoTagetikMarketingCustomerGroup() );
			dto.setCodigoTarifa(shvMasRegistroGanacias.getCreditoDakotaCodigoTarifa());
			dto.setIndicadorPeticionCorte(shvMasRegistroGanacias.getCreditoDakotaIndicadorPeticionCorte());
			dto.setFechaVencimientoMora( !Validaciones.isObjectNull( shvMasRegistroGanacias.getCreditoDakotaFechaVencimientoMora()) ?
					Utilidad.formatDatePicker(shvMasRegistroGanacias.getCreditoDakotaFechaVencimientoMora()) : "");
			// A missing importe becomes "0".
			dto.setImporteAUtilizar(!Validaciones.isObjectNull(shvMasRegistroGanacias.getImporte()) ?
					Utilidad.formatCurrency(shvMasRegistroGanacias.getImporte(), false, false) : "0");
		}
		// The same instance the caller passed, now filled for the three handled subtypes.
		return dto;
	}

	/**
	 * Only ShvMasRegistroDesistimiento records fill the DTO; any other subtype returns it
	 * untouched. The client comes from debitoImputadoCodigoCliente and the medio de pago is fixed
	 * to DESISTIMIENTO. Acta number and date are copied from the record. The importe is formatted
	 * without a null guard, so the record must carry one, and dto must be non-null.
	 */
	public static CobroMedioDePagoDto map(CobroMedioDePagoDto dto, ShvMasRegistro shvMasRegistroModelo) {

		if(shvMasRegistroModelo instanceof  ShvMasRegistroDesistimiento) {
			ShvMasRegistroDesistimiento shvMasRegistro = (ShvMasRegistroDesistimiento) shvMasRegistroModelo;

			// The code is converted with toString() without a guard and passed with width 10 to
			// addStartingZeros, as for the other client ids.
			dto.setClientesLegados(Utilidad.addStartingZeros(shvMasRegistro.getDebitoImputadoCodigoCliente().toString(), 10));
			dto.setDescMpTipoCredito(TipoMedioPagoEnum.DESISTIMIENTO.getDescripcion());
			// Description and id both come from TipoMedioPagoEnum.DESISTIMIENTO, so they always
			// match.
			dto.setIdMpTipoCredito(TipoMedioPagoEnum.DESISTIMIENTO.getIdTipoMedioPago());
			dto.setNroActa(shvMasRegistro.getNumeroActaDesistimiento());
			// A missing acta date becomes an empty string.
			dto.setFecha(!Validaciones.isObjectNull(shvMasRegistro.getFechaActaDesistimiento())
					? Utilidad.formatDatePicker(shvMasRegistro.getFechaActaDesistimiento()) : "");
			dto.setImporte(Utilidad.formatCurrency(shvMasRegistro.getImporte(), false, false));
			// Both moneda fields get the same PES signo2 value.
			dto.setMonedaImporteUtilizar( MonedaEnum.PES.getSigno2() );
			dto.setMonedaImporteUtilizarSigno2( MonedaEnum.PES.getSigno2() );
		}
		return dto;
	}

	/**
	 * Fills a tratamiento de diferencia. The moneda is always set first. A Ganancias record maps
	 * to ENVIO_A_GANANCIAS. A Reintegro record maps its tipo reintegro to a reintegro kind and
	 * adds the trámite data, and PF also adds agreement data. Any other subtype gets only the
	 * moneda. dto must be non-null.
	 */
	public static CobroTratamientoDiferenciaDto map(CobroTratamientoDiferenciaDto dto, ShvMasRegistro shvMasRegistroModelo) {

		dto.setMoneda( MonedaEnum.PES.getSigno2() );
		if(shvMasRegistroModelo instanceof  ShvMasRegistroGanancias){

			ShvMasRegistroGanancias shvMasRegistro = (ShvMasRegistroGanancias) shvMasRegistroModelo;
			// The importe is formatted without a null guard, so a Ganancias record needs one.
			dto.setImporte(Utilidad.formatCurrency(shvMasRegistro.getImporte(), false, false));
			// This value comes from getName(), while the reintegro cases below use name().
			dto.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.ENVIO_A_GANANCIAS.getName());

		}else if(shvMasRegistroModelo instanceof  ShvMasRegistroReintegro){
			ShvMasRegistroReintegro shvMasRegistro = (ShvMasRegistroReintegro) shvMasRegistroModelo;
			dto.setImporte(Utilidad.formatCurrency(shvMasRegistro.getImporte(), false, false));
			// A missing alta date becomes an empty string.
			dto.setFechaAltaTramiteReintegro(!Validaciones.isObjectNull(shvMasRegistro.getFechaAltaTramiteReintegro()) ? Utilidad.formatDatePicker(shvMasRegistro.getFechaAltaTramiteReintegro()) : "");
			// A switch on a null enum throws NullPointerException, so a reintegro record needs a
			// tipo reintegro. A value outside the five listed cases leaves
			// tipoTratamientoDiferencia unset.
			switch (shvMasRegistro.getTipoReintegro()) {

			case CBU:
				dto.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_TRANSFERENCIA_BAN.name());
				break;
			case CH:
				dto.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_POR_CHEQUE.name());
				break;
			case PCT:
				dto.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_PAGO_CUENTA_TERCEROS.name());
				break;
			case PF:
				dto.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_CRED_PROX_FAC.name());
				break;
			case RI:
				dto.setTipoTratamientoDiferencia(TipoTratamientoDiferenciaEnum.REINTEGRO_CREDITO_RED_INTEL.name());
				break;
			default:
				break;
			}
			// The trámite number and the sistema destino are set for every reintegro kind. The
			// destino is always MIC's short description.
			dto.setNumeroTramiteReintegro(shvMasRegistro.getTramiteReintegro());
			dto.setSistemaDestino(SistemaEnum.MIC.getDescripcionCorta());
			// Only PF reintegros carry agreement data: acuerdo, línea, the estado name when
			// present, and the agreement's client code.
			if (TipoReintegroEnum.PF.equals(shvMasRegistro.getTipoReintegro())) {
				dto.setAcuerdoFacturacion( shvMasRegistro.getAcuerdoGralAcuerdoFacturacion());
				dto.setLinea(shvMasRegistro.getAcuerdoGralLinea());
				if(shvMasRegistro.getAcuerdoGralEstadoAcuerdoFacturacion() != null){
					dto.setEstadoAcuerdoFacturacion(shvMasRegistro.getAcuerdoGralEstadoAcuerdoFacturacion().name());
				}
				dto.setIdClienteAcuerdoFacturacion( shvMasRegistro.getAcuerdoGralCodigoCliente() );
			}
		}
		// Returns the same instance, with the moneda set in every case.
		return dto;
	}

}
