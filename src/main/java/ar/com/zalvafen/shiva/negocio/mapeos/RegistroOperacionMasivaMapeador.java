/*
 * Converts mass-operation record entities to DTOs and back, choosing the path by concrete subtype:
 * aplicar-deuda, desistimiento, ganancias or reintegro. For each subtype, the injected specific
 * mapper handles the subtype fields, and the two private helpers copy the nine common record
 * fields. Any other record falls back to the base DTO or entity, which carries only those common
 * fields. Failures inside the subtype dispatch are rethrown as NegocioExcepcion, with the original
 * exception as cause.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroAplicarDeuda;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroDesistimiento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroGanancias;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvMasRegistroReintegro;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaAplicarDeudaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaDesistimientoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaGananciasDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.RegistroOperacionMasivaReintegroDto;

import org.springframework.beans.factory.annotation.Autowired;

public class RegistroOperacionMasivaMapeador extends Mapeador {

	/**
	 * Delegate for the aplicar-deuda subtype fields in both directions; the common fields are
	 * added by this class around its call.
	 */
	@Autowired
	private RegistroAplicarDeudaMapeador registroAplicarDeudaMapeador;

	@Autowired
	private RegistroCuotaConvenioMapeador registroCuotaConvenioMapeador;

	/**
	 * Delegate for the desistimiento subtype fields in both directions.
	 */
	@Autowired
	private RegistroDesistimientoMapeador registroDesistimientoMapeador;

	/**
	 * Delegate for the ganancias subtype fields in both directions.
	 */
	@Autowired
	private RegistroGananciasMapeador registroGananciasMapeador;

	/**
	 * Delegate for the reintegro subtype fields in both directions.
	 */
	@Autowired
	private RegistroReintegroMapeador registroReintegroMapeador;


	/**
	 * Entity to DTO. The specific mapper returns its own new DTO holding only subtype fields, so
	 * the common fields must be copied onto that returned object afterwards. Copied onto the
	 * locally created DTO instead, they would be discarded when the variable is reassigned.
	 */
	public DTO map(Modelo vo) throws NegocioExcepcion {

		// This cast runs outside the try block, so an input that is not a ShvMasRegistro throws
		// ClassCastException itself rather than NegocioExcepcion.
		ShvMasRegistro modelo = (ShvMasRegistro) vo;
		RegistroOperacionMasivaDto registroOperacionMasivaDto = new RegistroOperacionMasivaDto();
		try {
			// Each branch returns, so the subtypes are tested in this fixed order and the first
			// match decides the result.
			if (modelo instanceof ShvMasRegistroAplicarDeuda) {
				ShvMasRegistroAplicarDeuda aplicarDeudaModelo = (ShvMasRegistroAplicarDeuda) modelo;
				RegistroOperacionMasivaAplicarDeudaDto registroAplicarDeudaDto = new RegistroOperacionMasivaAplicarDeudaDto();
				registroAplicarDeudaDto = (RegistroOperacionMasivaAplicarDeudaDto) this.registroAplicarDeudaMapeador.map(aplicarDeudaModelo);
				registroAplicarDeudaDto = (RegistroOperacionMasivaAplicarDeudaDto) this.setValoresComunesModeloADto(registroAplicarDeudaDto, aplicarDeudaModelo);
				return registroAplicarDeudaDto;
			}
			if (modelo instanceof ShvMasRegistroDesistimiento) {
				RegistroOperacionMasivaDesistimientoDto registroDesistimientoDto = new RegistroOperacionMasivaDesistimientoDto();
				ShvMasRegistroDesistimiento desistimientoModelo = (ShvMasRegistroDesistimiento) modelo;
				registroDesistimientoDto = (RegistroOperacionMasivaDesistimientoDto) this.registroDesistimientoMapeador.map(desistimientoModelo);
				registroDesistimientoDto = (RegistroOperacionMasivaDesistimientoDto) this.setValoresComunesModeloADto(registroDesistimientoDto, desistimientoModelo);
				return registroDesistimientoDto;
			}
			if (modelo instanceof ShvMasRegistroGanancias) {
				RegistroOperacionMasivaGananciasDto registroGananciasDto = new RegistroOperacionMasivaGananciasDto();
				ShvMasRegistroGanancias gananciasModelo = (ShvMasRegistroGanancias) modelo;
				registroGananciasDto = (RegistroOperacionMasivaGananciasDto) this.registroGananciasMapeador.map(gananciasModelo);
				registroGananciasDto = (RegistroOperacionMasivaGananciasDto) this.setValoresComunesModeloADto(registroGananciasDto, gananciasModelo);
				return registroGananciasDto;
			}
			if (modelo instanceof ShvMasRegistroReintegro) {
				RegistroOperacionMasivaReintegroDto registroReintegroDto = new RegistroOperacionMasivaReintegroDto();
				ShvMasRegistroReintegro reintegroModelo = (ShvMasRegistroReintegro) modelo;
				registroReintegroDto = (RegistroOperacionMasivaReintegroDto) this.registroReintegroMapeador.map(reintegroModelo);
				registroReintegroDto = (RegistroOperacionMasivaReintegroDto) this.setValoresComunesModeloADto(registroReintegroDto, reintegroModelo);
				return registroReintegroDto;
			}
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Reached only when the entity is none of the four subtypes: the result is a plain
		// RegistroOperacionMasivaDto with just the common fields.
		return this.setValoresComunesModeloADto(registroOperacionMasivaDto, modelo);
	}


	/**
	 * DTO to entity. Here the order is reversed: the common fields are set first, then the
	 * specific mapper fills the same instance. Because it receives a non-null model,
	 * RegistroReintegroMapeador writes into that object and returns it, so the common fields
	 * survive. Each subtype branch starts from a new subtype entity, so vo only matters on the
	 * fallback path.
	 */
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {

		RegistroOperacionMasivaDto registroOperacionMasivaDto = (RegistroOperacionMasivaDto) dto;
		// A null vo yields a new base entity. The casts here sit before the try block, so a wrong
		// DTO or model type fails with ClassCastException, unwrapped.
		ShvMasRegistro registroOperacionMasivaModelo =  (ShvMasRegistro) (vo != null ? vo : new ShvMasRegistro());
		try {
			if (dto instanceof RegistroOperacionMasivaAplicarDeudaDto) {
				RegistroOperacionMasivaAplicarDeudaDto registroOperacionMasivaAplicarDeudaDto = (RegistroOperacionMasivaAplicarDeudaDto) registroOperacionMasivaDto;
				ShvMasRegistroAplicarDeuda registroAplicarDeudaModelo = new ShvMasRegistroAplicarDeuda();
				registroAplicarDeudaModelo = (ShvMasRegistroAplicarDeuda) this.setValoresComunesDtoAModelo(registroAplicarDeudaModelo, registroOperacionMasivaAplicarDeudaDto);
				registroAplicarDeudaModelo = (ShvMasRegistroAplicarDeuda) this.registroAplicarDeudaMapeador.map(registroOperacionMasivaAplicarDeudaDto, registroAplicarDeudaModelo);
				return registroAplicarDeudaModelo;
			}
			if (dto instanceof RegistroOperacionMasivaDesistimientoDto) {
				RegistroOperacionMasivaDesistimientoDto registroDesistimientoDto = (RegistroOperacionMasivaDesistimientoDto) registroOperacionMasivaDto;
				ShvMasRegistroDesistimiento desistimientoModelo = new ShvMasRegistroDesistimiento();
				desistimientoModelo  = (ShvMasRegistroDesistimiento) this.setValoresComunesDtoAModelo(desistimientoModelo, registroDesistimientoDto);
				desistimientoModelo = (ShvMasRegistroDesistimiento) this.registroDesistimientoMapeador.map(registroDesistimientoDto, desistimientoModelo);
				return desistimientoModelo;
			}
			if (dto instanceof RegistroOperacionMasivaGananciasDto) {
				RegistroOperacionMasivaGananciasDto registroGananciasDto = (RegistroOperacionMasivaGananciasDto) registroOperacionMasivaDto;
				ShvMasRegistroGanancias gananciasModelo = new ShvMasRegistroGanancias();
				gananciasModelo = (ShvMasRegistroGanancias) this.setValoresComunesDtoAModelo(gananciasModelo, registroOperacionMasivaDto);
				gananciasModelo = (ShvMasRegistroGanancias) this.registroGananciasMapeador.map(registroGananciasDto, gananciasModelo);
				return gananciasModelo;
			}
			if (dto instanceof RegistroOperacionMasivaReintegroDto) {
				RegistroOperacionMasivaReintegroDto registroReintegroDto = (RegistroOperacionMasivaReintegroDto) registroOperacionMasivaDto;
				ShvMasRegistroReintegro reintegroModelo = new ShvMasRegistroReintegro();
				reintegroModelo = (ShvMasRegistroReintegro) this.setValoresComunesDtoAModelo(reintegroModelo, registroOperacionMasivaDto);
				reintegroModelo = (ShvMasRegistroReintegro) this.registroReintegroMapeador.map(registroReintegroDto, reintegroModelo);
				return reintegroModelo;
			}
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		// Fallback for a DTO of none of the four subtypes: the common fields are written into vo,
		// or into the new entity when vo was null.
		return this.setValoresComunesDtoAModelo(registroOperacionMasivaModelo, registroOperacionMasivaDto);
	}


	/**
	 * Copies the nine common fields onto the given entity and returns that same instance, so
	 * callers can cast the result back to the subtype they passed in. The DTO's nombreArchivo is
	 * stored as nombreArchivoOriginal.
	 */
	private ShvMasRegistro setValoresComunesDtoAModelo(ShvMasRegistro registro, RegistroOperacionMasivaDto registroOperacionMasivaDto) {

		registro.setIdRegistro(registroOperacionMasivaDto.getIdRegistro());
		registro.setOperacionMasiva(registroOperacionMasivaDto.getOperacionMasiva());
		registro.setIdCobro(registroOperacionMasivaDto.getIdCobro());
		registro.setEstado(registroOperacionMasivaDto.getEstado());
		registro.setFechaCreacion(registroOperacionMasivaDto.getFechaCreacion());
		registro.setUsuarioCreacion(registroOperacionMasivaDto.getUsuarioCreacion());
		registro.setFechaModificacion(registroOperacionMasivaDto.getFechaModificacion());
		registro.setUsuarioModificacion(registroOperacionMasivaDto.getUsuarioModificacion());
		registro.setNombreArchivoOriginal(registroOperacionMasivaDto.getNombreArchivo());

		return registro;
	}


	/**
	 * Mirror of the entity-direction copy: the same nine fields go onto the given DTO, which is
	 * returned unchanged in identity so the caller's cast back to the subtype DTO holds.
	 */
	private RegistroOperacionMasivaDto setValoresComunesModeloADto(RegistroOperacionMasivaDto registroOperacionMasivaDto, ShvMasRegistro registro) {

		registroOperacionMasivaDto.setIdRegistro(registro.getIdRegistro());
		registroOperacionMasivaDto.setOperacionMasiva(registro.getOperacionMasiva());
		registroOperacionMasivaDto.setIdCobro(registro.getIdCobro());
		registroOperacionMasivaDto.setEstado(registro.getEstado() != null ? registro.getEstado() : null);
		registroOperacionMasivaDto.setFechaCreacion(registro.getFechaCreacion());
		registroOperacionMasivaDto.setUsuarioCreacion(registro.getUsuarioCreacion());
		registroOperacionMasivaDto.setFechaModificacion(registro.getFechaModificacion());
		registroOperacionMasivaDto.setUsuarioModificacion(registro.getUsuarioModificacion());
		registroOperacionMasivaDto.setNombreArchivo(registro.getNombreArchivoOriginal());

		return registroOperacionMasivaDto;
	}
}
