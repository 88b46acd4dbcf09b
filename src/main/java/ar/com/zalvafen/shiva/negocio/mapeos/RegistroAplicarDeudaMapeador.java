package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaAplicarDeudaDto;

/**
 * Mapeo del registro de operación masiva de aplicar deuda. El tipo no tiene campos propios: los comunes los completa
 * RegistroOperacionMasivaMapeador.
 */
public class RegistroAplicarDeudaMapeador extends Mapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		return new RegistroOperacionMasivaAplicarDeudaDto();
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		return vo != null ? (ShvMasRegistroAplicarDeuda) vo : new ShvMasRegistroAplicarDeuda();
	}
}
