/*
 * Maps a value DTO onto an interdeposit value model, setting only the interdeposit number and the
 * organism code. It fills the given model or a new one. Mapping from model to DTO returns null.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValorInterdeposito;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;

import org.springframework.beans.factory.annotation.Autowired;

public class ValorInterdepositoMapeador extends Mapeador{

	
	@Autowired
	private IBancoDao bancoDao;

	
	
	/**
	 * Model-to-DTO mapping is not provided; this always returns null.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		return null;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		
		ValorDto valorDto = (ValorDto)dto;
		// When vo is given, it must be a ShvValValorInterdeposito, and its other fields are left
		// unchanged.
		ShvValValorInterdeposito valorModelo = (ShvValValorInterdeposito)(vo!=null?vo:new ShvValValorInterdeposito());
		try {
			// The number arrives as a string; for example, "12345" becomes 12345L. A null, empty
			// or non-numeric string throws NumberFormatException, which is wrapped below.
			valorModelo.setNumeroInterdeposito(Long.valueOf(valorDto.getNumeroInterdepositoCdif()));
			valorModelo.setCodigoOrganismo(valorDto.getCodOrganismo());
			return valorModelo;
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
