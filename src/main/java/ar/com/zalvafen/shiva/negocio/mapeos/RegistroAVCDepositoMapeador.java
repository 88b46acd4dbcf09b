/*
 * Maps a deposit-type AVC record by first letting the parent mapper handle the common record data,
 * then adding the deposit fields. Toward the screen, the parent's DTO is copied property by
 * property into a DepositoDto through copiar, and the deposit data is layered on top. Toward the
 * database, the parent fills the record and this class attaches a new or reused deposit to it,
 * linked in both directions. copiar is package-private and static, and the interdeposit and
 * transfer mappers call it too.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.dto.DepositoDto;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcRegistroAvcDeposito;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Mapeo de un registro AVC de depósito: los datos comunes del registro más la fecha de pago, la
 * boleta y, si el depósito es en cheque, el banco de origen y el vencimiento.
 */
public class RegistroAVCDepositoMapeador extends RegistroAVCMapeador {

	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		DepositoDto dto = new DepositoDto();
		// The copy must come before the deposit fields are set, so a same-named property from the
		// parent DTO cannot overwrite them.
		copiar(super.map(vo), dto);
		// A record without a deposit yields a DTO with only the common data.
		ShvAvcRegistroAvcDeposito deposito = ((ShvAvcRegistroAvc) vo).getDeposito();
		if (deposito != null) {
			dto.setFechaPago(deposito.getFechaPago());
			dto.setNroBoleta(deposito.getNroBoleta());
			if (deposito.getNroBoleta() != null) {
				dto.setNroBoletaFormateado(deposito.getNroBoleta().toString());
			}
			// A plain cheque takes precedence: when both links exist, only the plain cheque's bank
			// is shown and no due date is set, because only the deferred cheque carries one.
			if (deposito.getDepositoCheque() != null) {
				dto.setBancoOrigenFormateado(deposito.getDepositoCheque().getDescripcionBancoOrigen());
			} else if (deposito.getDepositoChequeDiferido() != null) {
				dto.setBancoOrigenFormateado(deposito.getDepositoChequeDiferido().getDescripcionBancoOrigen());
				if (deposito.getDepositoChequeDiferido().getFechaVencimiento() != null) {
					dto.setFechaVencimientoFormateado(Utilidad.formatDatePicker(deposito.getDepositoChequeDiferido().getFechaVencimiento()));
				}
			}
		}
		return dto;
	}

	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		// The parent mapper runs first and creates or updates the record; the deposit is then hung
		// from what it returns.
		ShvAvcRegistroAvc registro = (ShvAvcRegistroAvc) super.map(dto, vo);
		DepositoDto depositoDto = (DepositoDto) dto;
		// An existing deposit is reused so its other fields survive; payment date and slip number
		// are overwritten even when null.
		ShvAvcRegistroAvcDeposito deposito = registro.getDeposito() != null ? registro.getDeposito() : new ShvAvcRegistroAvcDeposito();
		// Sets the back-reference before attaching, so the record and the deposit point to each
		// other.
		deposito.setRegistroAvc(registro);
		deposito.setFechaPago(depositoDto.getFechaPago());
		deposito.setNroBoleta(depositoDto.getNroBoleta());
		registro.setDeposito(deposito);
		return registro;
	}

	/** Copia los datos comunes del registro al DTO del tipo. */
	static void copiar(DTO origen, DTO destino) throws NegocioExcepcion {
		// PropertyUtils copies each readable property of origen to a same-named writable property
		// of destino, without type conversion; any reflection failure becomes NegocioExcepcion.
		try {
			PropertyUtils.copyProperties(destino, origen);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
