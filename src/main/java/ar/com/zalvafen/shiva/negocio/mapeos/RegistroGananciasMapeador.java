/*
 * Maps bulk operation Ganancias records between ShvMasRegistroGanancias and
 * RegistroOperacionMasivaGananciasDto. Most fields copy one to one. The credit-owning client lives
 * in a separate linked ShvMasRegistroClienteSiebel: the model-to-DTO direction reads it when
 * present, and the reverse direction creates or updates it and links it back. Errors in either
 * direction are rethrown as NegocioExcepcion keeping the original message.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroClienteSiebel;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaGananciasDto;

public class RegistroGananciasMapeador extends Mapeador {

	public RegistroGananciasMapeador() {
	}

	/**
	 * Mapea un Registro de Ganancias a su respectivo DTO.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {

		ShvMasRegistroGanancias modelo = (ShvMasRegistroGanancias) vo;
		RegistroOperacionMasivaGananciasDto registroGananciasDto = new RegistroOperacionMasivaGananciasDto();

		try{
			// A record with no linked client maps to a null clienteDuenoCredito instead of
			// failing.
			registroGananciasDto.setClienteDuenoCredito(modelo.getClientesSiebel() != null ? modelo.getClientesSiebel().getClienteDuenoCredito() : null);
			registroGananciasDto.setCuentaOrigen(modelo.getCuentaOrigen());
			registroGananciasDto.setTipoRemanente(modelo.getTipoRemanente());
			registroGananciasDto.setNumeroReferenciaNC(modelo.getNumeroReferenciaNC());
			registroGananciasDto.setImporte(modelo.getImporte());
			registroGananciasDto.setCreditoMigrado(modelo.getCreditoMigrado());

		}catch(Exception e){
			// The original exception is kept as the cause and its message is reused as the
			// business message.
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		return registroGananciasDto;
	}

	/**
	 * Mapea el DTO a su respectiva implementación de modelo.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {

		RegistroOperacionMasivaGananciasDto registroGananciasDto = (RegistroOperacionMasivaGananciasDto) dto;
		// A non-null vo is updated in place; null produces a new model to be filled.
		ShvMasRegistroGanancias gananciasModelo = (ShvMasRegistroGanancias) ((vo != null) ? ((ShvMasRegistroGanancias) vo) : new ShvMasRegistroGanancias());

		try{

			gananciasModelo.setCuentaOrigen(registroGananciasDto.getCuentaOrigen());
			gananciasModelo.setTipoRemanente(registroGananciasDto.getTipoRemanente());
			gananciasModelo.setNumeroReferenciaNC(registroGananciasDto.getNumeroReferenciaNC());
			gananciasModelo.setImporte(registroGananciasDto.getImporte());
			gananciasModelo.setCreditoMigrado(registroGananciasDto.getCreditoMigrado());

			// The existing linked client is reused, so an update does not attach a second one; a
			// new client is created only when none exists.
			ShvMasRegistroClienteSiebel registroClientesModelo = (gananciasModelo.getClientesSiebel() != null ? gananciasModelo.getClientesSiebel() : new ShvMasRegistroClienteSiebel());
			registroClientesModelo.setClienteDuenoCredito(registroGananciasDto.getClienteDuenoCredito());
			// The link is set both ways: the client points back to the record and the record holds
			// the client, so either side navigates to the other.
			registroClientesModelo.setRegistro(gananciasModelo);

			gananciasModelo.setClientesSiebel(registroClientesModelo);

		}catch(Exception e){
			// Any failure while copying or linking is rethrown with the same message and cause.
			throw new NegocioExcepcion(e.getMessage(), e);
		}

		return gananciasModelo;
	}

}
