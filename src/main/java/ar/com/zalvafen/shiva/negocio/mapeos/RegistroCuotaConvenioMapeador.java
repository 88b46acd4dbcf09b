package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroCuotaConv;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaCuotaConvenioDto;

/**
 * Mapeo del registro de operación masiva de cuota de convenio. El tipo no tiene campos propios: los comunes los completa
 * RegistroOperacionMasivaMapeador.
 */
public class RegistroCuotaConvenioMapeador extends Mapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		return new RegistroOperacionMasivaCuotaConvenioDto();
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		return vo != null ? (ShvMasRegistroCuotaConv) vo : new ShvMasRegistroCuotaConv();
	}
}
