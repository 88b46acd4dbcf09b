package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.negocio.servicios.ICobroOnlineServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCobro;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Cobro en edicion: del dto al modelo arma la cabecera y las listas con las reglas del alta desde
 * pantalla (cobroOnlineServicio); del modelo al dto devuelve el cobro guardado.
 */
public class CobroOnlineMapeador extends Mapeador {

	@Autowired
	private ICobroOnlineServicio cobroOnlineServicio;

	@Override
	public DTO map(Modelo modelo) throws NegocioExcepcion {
		return cobroOnlineServicio.buscarCobro(((ShvCobEdCobro) modelo).getIdCobro());
	}

	@Override
	public Modelo map(DTO dto, Modelo modelo) throws NegocioExcepcion {
		return ((ICobroOnlineMapeador) cobroOnlineServicio).mapListas(dto, modelo == null ? new ShvCobEdCobro() : modelo);
	}
}
