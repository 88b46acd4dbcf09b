/*
 * Maps the reintegro-specific fields of a mass-operation record between ShvMasRegistroReintegro
 * and its DTO; the common record fields are copied by RegistroOperacionMasivaMapeador. Two values
 * need reshaping. The document reference is stored on the entity as clase, sucursal and numero
 * parts, but the DTO holds it as one dash-separated string. The two client fields live on an
 * attached ShvMasRegistroClienteSiebel. Any failure is rethrown as NegocioExcepcion.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.TipoClaseComprobanteEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroClienteSiebel;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaReintegroDto;

public class RegistroReintegroMapeador extends Mapeador {

	public DTO map(Modelo vo) throws NegocioExcepcion {
		ShvMasRegistroReintegro modelo = (ShvMasRegistroReintegro) vo;
		RegistroOperacionMasivaReintegroDto registroReintegroDto = new RegistroOperacionMasivaReintegroDto();
		try {
			// When the entity has no attached client record, both client fields come out null
			// instead of failing.
			registroReintegroDto.setClienteDuenoCredito(modelo.getClientesSiebel() != null ? modelo.getClientesSiebel().getClienteDuenoCredito() : null);
			registroReintegroDto.setCuenta(modelo.getCuenta());
			registroReintegroDto.setTipoRemanente(modelo.getTipoRemanente());
			registroReintegroDto.setNumeroReferenciaNC(modelo.getNumeroReferenciaNC());
			// Joins the three comprobante parts into one string; map(DTO, Modelo) reads it back by
			// splitting on dashes.
			String numeroDocumento = Utilidad.getReferenciaNumeroDocumento(modelo.getClaseComprobante(),
					modelo.getSucursalComprobante(), modelo.getNumeroComprobante());
			registroReintegroDto.setNumeroDocumento(numeroDocumento);
			registroReintegroDto.setCreditoMigrado(modelo.getCreditoMigrado());
			registroReintegroDto.setImporte(modelo.getImporte());
			registroReintegroDto.setTramiteReintegro(modelo.getTramiteReintegro());
			registroReintegroDto.setFechaAltaTramiteReintegro(modelo.getFechaAltaTramiteReintegro());
			registroReintegroDto.setTipoReintegro(modelo.getTipoReintegro());
			registroReintegroDto
					.setClienteDuenoAcuerdoFacturacion(modelo.getClientesSiebel() != null ? modelo.getClientesSiebel().getClienteDuenoAcuerdo() : null);
			registroReintegroDto.setAcuerdoFacturacionDestino(modelo.getAcuerdoFacturacionDestino());
			registroReintegroDto.setLineaDestino(modelo.getLineaDestino());
			registroReintegroDto.setReintegraConInteres(modelo.getReintegraConInteres());
			return registroReintegroDto;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Fills vo in place when it is non-null and returns that same object.
	 * RegistroOperacionMasivaMapeador depends on this to keep the common fields it set beforehand.
	 */
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {

		RegistroOperacionMasivaReintegroDto registroReintegroDto = (RegistroOperacionMasivaReintegroDto) dto;
		ShvMasRegistroReintegro reintegroModelo = (ShvMasRegistroReintegro) (vo != null ? vo : new ShvMasRegistroReintegro());
		try {

			reintegroModelo.setCuenta(registroReintegroDto.getCuenta());
			reintegroModelo.setTipoRemanente(registroReintegroDto.getTipoRemanente());
			reintegroModelo.setNumeroReferenciaNC(registroReintegroDto.getNumeroReferenciaNC());
			// A null or empty document string leaves the three comprobante fields untouched, so
			// values already on a reused entity are kept.
			if (!Validaciones.isNullOrEmpty(registroReintegroDto.getNumeroDocumento())) {
				String numeroDocumento = registroReintegroDto.getNumeroDocumento();
				// Three parts, for example "A-0001-00012345", give clase from "A" via
				// getEnumByName, sucursal "0001" and numero "00012345".
				if (numeroDocumento.split("-").length == 3) {
					reintegroModelo.setClaseComprobante(TipoClaseComprobanteEnum.getEnumByName(numeroDocumento.split("-")[0]));
					reintegroModelo.setSucursalComprobante(numeroDocumento.split("-")[1]);
					reintegroModelo.setNumeroComprobante(numeroDocumento.split("-")[2]);
				} else {
					reintegroModelo.setClaseComprobante(TipoClaseComprobanteEnum.S);
					reintegroModelo.setSucursalComprobante(numeroDocumento.split("-")[0]);
					reintegroModelo.setNumeroComprobante(numeroDocumento.split("-")[1]);
				}
			}
			reintegroModelo.setCreditoMigrado(registroReintegroDto.getCreditoMigrado());
			reintegroModelo.setImporte(registroReintegroDto.getImporte());
			reintegroModelo.setTramiteReintegro(registroReintegroDto.getTramiteReintegro());
			reintegroModelo.setFechaAltaTramiteReintegro(registroReintegroDto.getFechaAltaTramiteReintegro());
			reintegroModelo.setTipoReintegro(registroReintegroDto.getTipoReintegro());
			reintegroModelo.setAcuerdoFacturacionDestino(registroReintegroDto.getAcuerdoFacturacionDestino());
			reintegroModelo.setLineaDestino(registroReintegroDto.getLineaDestino());
			reintegroModelo.setReintegraConInteres(registroReintegroDto.getReintegraConInteres());

			// Reuses the attached client record when present, so the same child object is updated
			// rather than replaced. The back-reference and the forward link are both set, keeping
			// the two sides pointing at each other.
			ShvMasRegistroClienteSiebel registroClientesModelo = reintegroModelo.getClientesSiebel() != null ? reintegroModelo.getClientesSiebel() : new ShvMasRegistroClienteSiebel();
			registroClientesModelo.setClienteDuenoCredito(registroReintegroDto.getClienteDuenoCredito());
			registroClientesModelo.setClienteDuenoAcuerdo(registroReintegroDto.getClienteDuenoAcuerdoFacturacion());
			registroClientesModelo.setRegistro(reintegroModelo);
			reintegroModelo.setClientesSiebel(registroClientesModelo);

			return reintegroModelo;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
