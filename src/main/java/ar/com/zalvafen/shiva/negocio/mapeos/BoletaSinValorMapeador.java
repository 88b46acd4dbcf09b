/*
 * Copies a no-value boleta between its two-part persistence model and its screen dto. Toward the
 * dto, the boleta fields and workflow state come from ShvBolBoleta and the rest from
 * ShvBolBoletaSinValor. Toward the model, it fills the given model or a new one, creating and
 * linking the boleta when absent.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoleta;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvBolBoletaSinValor;
import ar.com.zalvafen.shiva.presentacion.bean.dto.BoletaSinValorDto;

/**
 * Mapeo de una boleta sin valor (ShvBolBoletaSinValor y su ShvBolBoleta) con BoletaSinValorDto.
 */
public class BoletaSinValorMapeador extends Mapeador {

	@Override
	public DTO map(Modelo modelo) throws NegocioExcepcion {
		ShvBolBoletaSinValor bsv = (ShvBolBoletaSinValor) modelo;
		// The boleta is required: a model without one fails with NullPointerException at the first
		// boleta read below.
		ShvBolBoleta boleta = bsv.getBoleta();
		BoletaSinValorDto dto = new BoletaSinValorDto();
		dto.setId(boleta.getIdBoleta());
		dto.setNumeroBoleta(boleta.getNumeroBoleta());
		dto.setEmail(boleta.getEmail());
		dto.setObservacionMail(boleta.getEmailObservaciones());
		// Without a workflow, state and last-change date stay null on the dto; with one, its state
		// must be set.
		if (boleta.getWorkFlow() != null) {
			dto.setEstado(boleta.getWorkFlow().getEstado().descripcion());
			dto.setFechaUltimaModificacion(boleta.getWorkFlow().getFechaUltimaModificacion());
		}
		// The legacy client id goes out as text, so 12345 becomes "12345"; null stays null.
		dto.setCodCliente(bsv.getIdClienteLegado() == null ? null : String.valueOf(bsv.getIdClienteLegado()));
		dto.setRazonSocial(bsv.getRazonSocialClientePerfil());
		dto.setImporte(bsv.getImporte());
		dto.setObservaciones(bsv.getObservaciones());
		dto.setIdEmpresa(bsv.getIdEmpresa());
		dto.setIdSegmento(bsv.getIdSegmento());
		dto.setIdAcuerdo(bsv.getIdAcuerdo());
		dto.setIdBancoDeposito(bsv.getIdBancoDeposito());
		dto.setIdNroCuenta(bsv.getIdNroCuenta());
		dto.setIdOrigen(bsv.getIdOrigen());
		dto.setIdAnalista(bsv.getIdAnalista());
		dto.setIdCopropietario(bsv.getIdCopropietario());
		dto.setIdMotivo(bsv.getIdMotivo());
		dto.setOperacionAsociada(bsv.getOperacionAsociada());
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo modelo) throws NegocioExcepcion {
		BoletaSinValorDto boletaDto = (BoletaSinValorDto) dto;
		ShvBolBoletaSinValor bsv = modelo != null ? (ShvBolBoletaSinValor) modelo : new ShvBolBoletaSinValor();
		// A new or boleta-less model gets a fresh boleta, linked both ways so each side points at
		// the other.
		if (bsv.getBoleta() == null) {
			ShvBolBoleta boleta = new ShvBolBoleta();
			boleta.setBoletaSinValor(bsv);
			bsv.setBoleta(boleta);
		}
		// Id, number, state and date flow only toward the dto; this direction leaves them as they
		// are on the model.
		bsv.getBoleta().setEmail(boletaDto.getEmail());
		bsv.getBoleta().setEmailObservaciones(boletaDto.getObservacionMail());
		try {
			// Surrounding spaces are trimmed, so " 42 " becomes 42, and a code that isNullOrEmpty
			// reports as empty clears the id. A non-numeric code becomes a NegocioExcepcion after
			// the email fields are already written.
			bsv.setIdClienteLegado(Validaciones.isNullOrEmpty(boletaDto.getCodCliente()) ? null : Long.valueOf(boletaDto.getCodCliente().trim()));
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion("Codigo de cliente no numerico: " + boletaDto.getCodCliente(), e);
		}
		bsv.setRazonSocialClientePerfil(boletaDto.getRazonSocial());
		bsv.setImporte(boletaDto.getImporte());
		bsv.setObservaciones(boletaDto.getObservaciones());
		bsv.setIdEmpresa(boletaDto.getIdEmpresa());
		bsv.setIdSegmento(boletaDto.getIdSegmento());
		bsv.setIdAcuerdo(boletaDto.getIdAcuerdo());
		bsv.setIdBancoDeposito(boletaDto.getIdBancoDeposito());
		bsv.setIdNroCuenta(boletaDto.getIdNroCuenta());
		bsv.setIdOrigen(boletaDto.getIdOrigen());
		bsv.setIdAnalista(boletaDto.getIdAnalista());
		bsv.setIdCopropietario(boletaDto.getIdCopropietario());
		bsv.setIdMotivo(boletaDto.getIdMotivo());
		bsv.setOperacionAsociada(boletaDto.getOperacionAsociada());
		return bsv;
	}
}
