package ar.com.zalvafen.shiva.presentacion.facade;

import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.BancosParametroDto;
import ar.com.zalvafen.shiva.negocio.dto.ComboAcuerdoBancoCuentaGralDto;
import ar.com.zalvafen.shiva.negocio.dto.TipoValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Armado de los combos de pantalla que combinan varios parametros.
 */
public interface ICombosFacade {

	/** Tipos de valor de la empresa habilitados para la pantalla (BCV, BSV, AVS) */
	List<TipoValorDto> buscarTiposValor(String idEmpresa, String tipoTipoValor) throws NegocioExcepcion;

	/** Origenes y, por segmento/origen/tipo de valor, los acuerdos, bancos y cuentas posibles */
	ComboAcuerdoBancoCuentaGralDto listarShvParamTipoGestion(String idEmpresa, Integer idOrigen, List<TipoValorEnum> tiposValor,
			SiNoEnum conciliable) throws NegocioExcepcion;

	/** Copropietarios posibles como opciones de combo */
	List<SelectOptionJsonResponse> listarCopropietarioPorEmpresaYSegmento(String idEmpresa, String idSegmento,
			Collection<String> usuariosExcluidos) throws NegocioExcepcion;

	/** Bancos de la empresa y sus agrupaciones por descripcion */
	BancosParametroDto listaBancosAgrupadosPorDescipcion(String idEmpresa) throws NegocioExcepcion;

	/** Tratamientos de diferencia aplicables a los creditos */
	List<TipoTratamientoDiferenciaEnum> listarComboTratamientoDiferenciaCred();

	/** Campos configurados para los otros debitos; con moneda null, los de todas las monedas */
	List<Map<String, Object>> listarCombosCamposOtrosDebito(MonedaEnum moneda) throws NegocioExcepcion;
}
