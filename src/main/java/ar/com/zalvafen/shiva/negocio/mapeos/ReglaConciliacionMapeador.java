/*
 * Enriches rule DTOs in place with values from the rule and conciliation parameter entities,
 * matching them by id. It returns the same list it was given.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.enumeradores.TipoConciliacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.Conciliacion;
import ar.com.zalvafen.shiva.negocio.conciliacion.definicion.ReglaConciliacionDto;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamConciliacion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamReglaConciliacion;

import java.util.Collection;
import java.util.List;

public class ReglaConciliacionMapeador {

	public List<ReglaConciliacionDto> mapearReglas(List<ReglaConciliacionDto> reglas, Collection<ShvParamReglaConciliacion> listaReglasModelo,
			Collection<ShvParamConciliacion> listaConciliacionesModelo) {
		// Full nested scan with no early exit. A DTO with no matching entity is left as it was,
		// and if several entities match, the last one in iteration order wins.
		for (ReglaConciliacionDto reglaDto : reglas) {
			for (ShvParamReglaConciliacion reglaModelo : listaReglasModelo) {
				if (reglaDto.getIdRegla().equals(reglaModelo.getIdReglaConciliacion())) {
					reglaDto.setEstado(reglaModelo.getEstado());
					// Copies the rule's state and converts its tipo valor id to the enum.
					reglaDto.setTipoValor(TipoValorEnum.getEnumByIdTipoValor(reglaModelo.getTipoValor().getIdTipoValor()));
					for (Conciliacion conciliacion : reglaDto.getListaConciliacion()) {
						for (ShvParamConciliacion conciModelo : listaConciliacionesModelo) {
							// Both ids must match, so a conciliation entity is applied only to a
							// conciliation of the current rule, even when another rule has a
							// conciliation with the same id.
							if (reglaDto.getIdRegla().equals(conciModelo.getReglaConciliacion().getIdReglaConciliacion())
									&& conciliacion.getIdConciliacion().equals(conciModelo.getIdConciliacion())) {
								conciliacion.setNumeroConciliacion(conciModelo.getNumeroConciliacion());
								conciliacion.setOrdenConciliacion(conciModelo.getOrdenConciliacion());
								conciliacion.setTipoConciliacion(
										TipoConciliacionEnum.getEnumByDescripcionTipoConciliacion(conciModelo.getIdTipoConciliacion()));
								conciliacion.setEstado(conciModelo.getEstado());
							}
						}
					}
				}

			}
		}
		return reglas;
	}
}
