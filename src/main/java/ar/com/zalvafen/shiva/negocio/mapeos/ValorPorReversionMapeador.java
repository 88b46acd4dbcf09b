/*
 * Turns a reversal-value record (ShvValValorPorReversion) into one of two read-only views.
 * map(Modelo) builds a grid row. mapValorDto builds a ValorDto whose amounts and dates are already
 * formatted as text. Both methods look up the agreement description through the agreement DAO,
 * turn any PersistenciaExcepcion into a NegocioExcepcion, and read the value's workflow to show
 * its state. Only mapValorDto also looks up the origin and the origin bank. The DAO fields are
 * filled by Spring autowiring or the setters, and they must be set before either method runs.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.dto.ValorPorReversionDto;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrigenDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorPorReversion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflowEstado;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * Description: Mapea un ShvValValorPorReversion en un ValorPorReversionDto para la muestra en las grillas
 * y en un ValorDto.
 * </p>
 * 
 */
public class ValorPorReversionMapeador extends Mapeador
{
	/**
	 * Lookup key that mapValorDto passes to the origin DAO for every record, so every ValorDto it
	 * builds gets the same origin.
	 */
	private static final String ID_ORIGEN_REVERSION = "7";

	@Autowired
	IAcuerdoDao acuerdoDao;

	@Autowired
	IOrigenDao origenDao;
	
	@Autowired
	IBancoDao bancoDao;

	/**
	 * The argument must be a ShvValValorPorReversion, or the cast throws ClassCastException. The
	 * agreement DAO is queried only when the record has an agreement id, so a record without an
	 * agreement costs no query.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion
	{
		ShvValValorPorReversion valorReversion = (ShvValValorPorReversion) vo;

		ValorPorReversionDto dto = new ValorPorReversionDto();
		dto.setIdRegistro(valorReversion.getIdValorPorReversion());

		// The readable type comes from the TipoValorEnum entry that matches the stored type id.
		// The raw id is also kept as text for the grid.
		dto.setTipoValorFormateado(TipoValorEnum.getEnumByIdTipoValor(valorReversion.getIdTipoValor())
				.getDescripcion());

		dto.setIdTipoValor(String.valueOf(valorReversion.getIdTipoValor()));

		try
		{
			if (valorReversion.getIdAcuerdo() != null)
			{
				dto.setAcuerdo(acuerdoDao.buscarAcuerdo(
						String.valueOf(valorReversion.getIdAcuerdo())).getDescripcion());
			}
		}
		catch (PersistenciaExcepcion e)
		{
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		// Takes the first element of the workflow's state collection. Its Estado is used only
		// further down, to set the pending-confirmation flag.
		Estado estado = ((ShvWfWorkflowEstado) (valorReversion.getWorkflow().getShvWfWorkflowEstado()
				.iterator().next())).getEstado();

		dto.setImporte(valorReversion.getImporte());
		dto.setSaldoDisponible(valorReversion.getSaldoDisponible());
		// Cheque and reference numbers go through String.valueOf with no null check, unlike the
		// boleta and interdeposit fields below, so a null value becomes the text "null".
		dto.setNumeroCheque(String.valueOf(valorReversion.getNumeroCheque()));

		dto.setIdBancoOrigen(valorReversion.getIdBancoOrigen());

		// The deposit date is kept as its toString() text only when present; otherwise the DTO
		// field stays unset.
		if (valorReversion.getFechaDeposito() != null)
		{
			dto.setFechaDeposito(valorReversion.getFechaDeposito().toString());
		}

		dto.setFechaVencimiento(valorReversion.getFechaVencimiento());
		dto.setNumeroReferencia(String.valueOf(valorReversion.getNumeroReferencia()));
		dto.setCodigoOrganismo(valorReversion.getCodigoOrganismo());
		dto.setNumeroBoleta(valorReversion.getNumeroBoleta() != null ? String.valueOf(valorReversion
				.getNumeroBoleta()) : null);
		dto.setCodigoInterdeposito(valorReversion.getCodigoInterdeposito() != null ? String
				.valueOf(valorReversion.getCodigoInterdeposito()) : null);
		// The state text comes from the workflow's getEstado(), not from the collection entry read
		// above.
		dto.setEstadoFormateado(valorReversion.getWorkflow().getEstado().descripcion());
		dto.setEsEstadoPendConfirmar(estado.equals(Estado.REV_PENDIENTE_CONFIRMAR));

		return dto;
	}

	/**
	 * Builds the detail view of a reversal value. A null agreement from the DAO is tolerated:
	 * acuerdo, bancoDeposito and numeroCuenta simply stay unset. When the agreement is found, the
	 * bank and account come from the agreement's bank account.
	 */
	public ValorDto mapValorDto(ShvValValorPorReversion valorReversion) throws NegocioExcepcion
	{
		ValorDto dto = new ValorDto();
		dto.setIdTipoValor(String.valueOf(valorReversion.getIdTipoValor()));
		dto.setTipoValor(TipoValorEnum.getEnumByIdTipoValor(valorReversion.getIdTipoValor())
				.getDescripcion());

		try
		{
			if (valorReversion.getIdAcuerdo() != null)
			{
				
				ShvParamAcuerdo acuerdo = acuerdoDao.buscarAcuerdo(
						String.valueOf(valorReversion.getIdAcuerdo()));
				if (!Validaciones.isObjectNull(acuerdo))
				{
					dto.setAcuerdo(acuerdo.getDescripcion());
					dto.setBancoDeposito(acuerdo.getBancoCuenta().getBanco().getDescripcion());
					dto.setNumeroCuenta(acuerdo.getBancoCuenta().getCuentaBancaria());
				}
			}
			
			// The origin is looked up on every call, whatever the record holds, and both its
			// description and its id are copied.
			ShvParamOrigen origen = origenDao.buscarOrigen(ID_ORIGEN_REVERSION);
			dto.setOrigen(origen.getDescripcion());
			dto.setIdOrigen(String.valueOf(origen.getIdOrigen()));
			
			// The bank is looked up only when the stored origin bank id is non-empty. The id is
			// passed through rellenarCerosIzquierda with width 4 before the lookup. If no bank is
			// found, the origin bank fields stay unset.
			if(!Validaciones.isNullOrEmpty(valorReversion.getIdBancoOrigen()))
			{
				ShvParamBanco bancoOrigen = bancoDao.buscarBanco(Utilidad.rellenarCerosIzquierda(valorReversion.getIdBancoOrigen(), 4));
				if (!Validaciones.isObjectNull(bancoOrigen))
				{
					dto.setIdBancoOrigen(bancoOrigen.getIdBanco());
					dto.setBancoOrigen(bancoOrigen.getDescripcion());
				}
			}
		}
		catch (PersistenciaExcepcion e)
		{
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		// This sits outside the null check above, so a record without an agreement yields the text
		// "null" here.
		dto.setIdAcuerdo(String.valueOf(valorReversion.getIdAcuerdo()));
		dto.setImporte(Utilidad.formatCurrency(valorReversion.getImporte(), 2));
		dto.setSaldoDisponible(Utilidad.formatCurrency(valorReversion.getSaldoDisponible(), 2));
		dto.setNumeroCheque(valorReversion.getNumeroCheque() != null ? String.valueOf(valorReversion
				.getNumeroCheque()) : null);

		// For a deferred cheque (CHEQUE_DIFERIDO) the shown deposit date is the due date. Any
		// other type uses the real deposit date. The enum id is cast to long so that equals
		// compares it with the Long type id.
		if (valorReversion.getIdTipoValor().equals((long)TipoValorEnum.CHEQUE_DIFERIDO.getIdTipoValor()))
		{
			dto.setFechaDeposito(Utilidad.formatDatePicker(valorReversion.getFechaVencimiento()));
		}
		else
		{
			dto.setFechaDeposito(Utilidad.formatDatePicker(valorReversion.getFechaDeposito()));
		}

		// The transfer and interdeposit dates copy the already formatted deposit date, so all
		// three fields show the same text.
		dto.setFechaTransferencia(dto.getFechaDeposito());
		dto.setFechaInterdeposito(dto.getFechaDeposito());

		dto.setFechaVencimiento(Utilidad.formatDatePicker(valorReversion.getFechaVencimiento()));
		dto.setNumeroReferencia(valorReversion.getNumeroReferencia() != null ? String.valueOf(valorReversion
				.getNumeroReferencia()) : null);
		dto.setCodOrganismo(valorReversion.getCodigoOrganismo());
		dto.setNumeroBoleta(valorReversion.getNumeroBoleta() != null ? String.valueOf(valorReversion
				.getNumeroBoleta()) : null);
		dto.setNumeroInterdepositoCdif(valorReversion.getCodigoInterdeposito() != null ? String
				.valueOf(valorReversion.getCodigoInterdeposito()) : null);
		dto.setEstadoRegistroAvc(valorReversion.getWorkflow().getEstado().descripcion());
		// The workflow's last-modification time, as milliseconds since the epoch from
		// Date.getTime(), written as a decimal string.
		dto.setTimeStamp(String.valueOf(valorReversion.getWorkflow().getFechaUltimaModificacion()
				.getTime()));

		return dto;
	}

	/**
	 * Only the model-to-DTO direction is provided; this one returns null.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion
	{
		return null;
	}

	public IAcuerdoDao getAcuerdoDao()
	{
		return acuerdoDao;
	}

	public void setAcuerdoDao(IAcuerdoDao acuerdoDao)
	{
		this.acuerdoDao = acuerdoDao;
	}

	public IOrigenDao getOrigenDao()
	{
		return origenDao;
	}

	public void setOrigenDao(IOrigenDao origenDao)
	{
		this.origenDao = origenDao;
	}
}
