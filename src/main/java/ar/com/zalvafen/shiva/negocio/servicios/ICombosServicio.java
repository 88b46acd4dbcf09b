/*
 * Declares the data sources for screen combos. Most lookups take ids as strings and narrow by
 * company, segment, origin, value type, agreement, bank or account; the co-owner listings also
 * drop the users in usuariosExcluidos. listar and buscarPorId are generic entry points keyed by
 * the class of the table instead of a dedicated method.
 */
package ar.com.zalvafen.shiva.negocio.servicios;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.Collection;
import java.util.List;

/**
 * Contenido de los combos de las pantallas: tablas de parametros filtradas por empresa, segmento, usuario...
 */
public interface ICombosServicio {

	/**
	 * Returns List<?>, so the element type is lost and callers must cast each element to the class
	 * they passed.
	 */
	public List<?> listar(Class<?> clase) throws NegocioExcepcion;

	/**
	 * The class token fixes the return type T; campo names the field to match, and valor is an
	 * Object, so its type must suit that field.
	 */
	public <T> T buscarPorId(Class<T> clase, String campo, Object valor) throws NegocioExcepcion;

	public List<ShvParamEmpresa> listarEmpresasPorUsuario(UsuarioSesion usuario) throws NegocioExcepcion;

	public List<ShvParamSegmento> listarSegmentoPorEmpresaYUsuario(String idEmpresa, UsuarioSesion usuario) throws NegocioExcepcion;

	public ShvParamEmpresa buscarEmpresa(String idEmpresa) throws NegocioExcepcion;

	/**
	 * Four co-owner listings share this parameter list and the same UsuarioLdapDto return type.
	 */
	public List<UsuarioLdapDto> listarCopropietarioPorEmpresaYSegmento(String idEmpresa, String idSegmento, Collection<String> usuariosExcluidos) throws NegocioExcepcion;

	public List<UsuarioLdapDto> listarCopropietarioCobroPorEmpresaYSegmento(String idEmpresa, String idSegmento, Collection<String> usuariosExcluidos) throws NegocioExcepcion;

	public List<UsuarioLdapDto> listarCopropietarioOperacionMasivaPorEmpresaYSegmento(String idEmpresa, String idSegmento, Collection<String> usuariosExcluidos) throws NegocioExcepcion;

	public List<UsuarioLdapDto> listarCopropietarioLegajoChequeRechazadoPorEmpresaYSegmento(String idEmpresa, String idSegmento, Collection<String> usuariosExcluidos) throws NegocioExcepcion;

	public ShvParamOrigen buscarOrigenPorId(String idOrigen) throws NegocioExcepcion;

	public List<ShvParamOrigen> listarOrigenPorEmpresaSegmentoValor(String idEmpresa, String idSegmento, String idTipoValor) throws NegocioExcepcion;

	/**
	 * Two agreement refreshes: this one filters by company, segment and origin, and the next also
	 * by value type.
	 */
	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws NegocioExcepcion;

	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigenValor(String idEmpresa, String idSegmento, String idOrigen, String idTipoValor) throws NegocioExcepcion;

	public List<ShvParamBanco> actualizarBancoPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws NegocioExcepcion;

	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws NegocioExcepcion;

	public List<ShvParamBanco> actualizarBancoPorIdAcuerdo(String idAcuerdo) throws NegocioExcepcion;

	public List<ShvParamBancoCuenta> actualizarCuentaPorAcuerdo(String idAcuerdo) throws NegocioExcepcion;

	public ShvParamBanco buscarBanco(String idBanco) throws NegocioExcepcion;

	public ShvParamBanco buscarBancoPorIdCuenta(String idCuenta) throws NegocioExcepcion;

	public ShvParamBancoCuenta buscarBancoCuentaPorAcuerdo(String idAcuerdo) throws NegocioExcepcion;

	public ShvParamBancoCuenta buscarBancoCuentaPorCuenta(String idCuenta) throws NegocioExcepcion;

	public ShvParamAcuerdo buscarAcuerdoPorIdCuenta(String idCuenta) throws NegocioExcepcion;

	public ShvParamAcuerdo buscarAcuerdoConciliablePorIdCuenta(String idCuenta) throws NegocioExcepcion;

	/**
	 * esConciliable travels as a String here and in listarAcuerdoNoConciliablePorIdBanco and
	 * listarCuentaPorIdBanco, whereas buscarAcuerdoConciliablePorIdCuenta takes no such argument.
	 */
	public ShvParamAcuerdo buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(String idCuenta, String esConciliable) throws NegocioExcepcion;

	public List<ShvParamAcuerdo> listarAcuerdoPorBanco(String idBanco) throws NegocioExcepcion;

	public List<ShvParamAcuerdo> listarAcuerdoNoConciliablePorIdBanco(String idBanco, String esConciliable) throws NegocioExcepcion;

	public List<ShvParamBancoCuenta> listarCuentaPorIdBanco(String idBanco, String esConciliable) throws NegocioExcepcion;

	/**
	 * The remaining lookups take no arguments; the three motive lists return the same
	 * ShvParamMotivoCobro type for search, cobro setup and mass operation screens.
	 */
	public List<ShvParamMotivoSuspension> listarMotivoSuspension() throws NegocioExcepcion;

	public List<ShvParamMotivoCobro> listarMotivosBusquedaCobros() throws NegocioExcepcion;

	public List<ShvParamMotivoCobro> listarMotivosConfiguracionCobro() throws NegocioExcepcion;

	public List<ShvParamMotivoCobro> listarMotivosOperacionMasiva() throws NegocioExcepcion;

	public List<ShvParamProvincia> listarProvincias() throws NegocioExcepcion;
}
