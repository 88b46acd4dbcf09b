/*
 * Builds a deposit-slip cheque model from a value DTO, on top of the common value mapping done by
 * ValorMapeador. The origin bank and the pre-printed receipt are resolved through their DAOs. Date
 * strings are parsed only when present. Mapping in the other direction returns null.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IReciboPreImpresoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValBoletaDepositoCheque;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import org.springframework.beans.factory.annotation.Autowired;

public class ValorBoletaDepositoChequeMapeador extends ValorMapeador{

	
	/**
	 * Resolves idBancoOrigen to the bank entity attached as the origin bank.
	 */
	@Autowired
	private IBancoDao bancoDao;

	/**
	 * Resolves a pre-printed receipt number to its entity.
	 */
	@Autowired
	private IReciboPreImpresoDao reciboDao;
	
	/**
	 * Model-to-DTO mapping is not provided here; this always returns null.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		return null;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		
		// The parent maps the common value fields onto a new value when vo is null; a new model
		// takes that value.
		Modelo valor = super.map(dto, vo);
		ValorDto valorDto = (ValorDto)dto;
		ShvValBoletaDepositoCheque boletaDepositoChequeModelo = (ShvValBoletaDepositoCheque)(vo!=null?vo:new ShvValBoletaDepositoCheque());
		// Only a newly created model gets the parent's mapped value; a passed-in model keeps the
		// value it already has.
		if (vo == null) {
			boletaDepositoChequeModelo.setValor((ShvValValor) valor);
		}
		try {
			boletaDepositoChequeModelo.setBancoOrigen(bancoDao.buscarBanco(valorDto.getIdBancoOrigen()));
			// The cheque number is required: Long.valueOf throws NumberFormatException on a null,
			// empty or non-numeric string, and that exception ends up wrapped below.
			boletaDepositoChequeModelo.setNumeroCheque(Long.valueOf(valorDto.getNumeroCheque()));	
			// Each optional field is skipped when its string is null or empty, so an existing
			// model keeps its previous date or receipt.
			if(!Validaciones.isNullOrEmpty(valorDto.getFechaIngresoRecibo()))
			{
				boletaDepositoChequeModelo.setFechaRecibo(Utilidad.parseDatePickerString(valorDto.getFechaIngresoRecibo()));
			}
			if(!Validaciones.isNullOrEmpty(valorDto.getReciboPreImpreso()))
			{
				boletaDepositoChequeModelo.setReciboPreImpreso(reciboDao.buscarPorNumeroRecibo(valorDto.getReciboPreImpreso()));
			}
			if(!Validaciones.isNullOrEmpty(valorDto.getFechaDeposito()))
			{
				boletaDepositoChequeModelo.setFechaDeposito(Utilidad.parseDatePickerString(valorDto.getFechaDeposito()));
			}
			if(!Validaciones.isNullOrEmpty(valorDto.getFechaEmision()))
			{
				boletaDepositoChequeModelo.setFechaEmision(Utilidad.parseDatePickerString(valorDto.getFechaEmision()));
			}
			return boletaDepositoChequeModelo;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(),e);
		}
	}

	public IBancoDao getBancoDao() {
		return bancoDao;
	}

	public void setBancoDao(IBancoDao bancoDao) {
		this.bancoDao = bancoDao;
	}
}
