/*
 * Supplies the option lists for the screen combos: parameter tables read through the DAOs, and
 * directory users offered as co-owners. Most methods pass one call to one DAO and rethrow its
 * PersistenciaExcepcion as a NegocioExcepcion with the same message and cause. The session user's
 * full profiles narrow the company and segment lists. perfiles splits each profile on "_",
 * empresasDelUsuario and segmentosDelUsuario read its second and third parts, and the two
 * user-based listar methods filter DAO results against them. The class-level transaction is
 * read-only.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MotivoCobroUsoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoCuentaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IBancoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IEmpresaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivoCobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.IMotivosSuspensionDao;
import ar.com.zalvafen.shiva.persistencia.dao.IOrigenDao;
import ar.com.zalvafen.shiva.persistencia.dao.IProvinciaDao;
import ar.com.zalvafen.shiva.persistencia.dao.ISegmentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamMotivoSuspension;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamOrigen;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamProvincia;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmento;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamSegmentoEmpresa;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Contenido de los combos: parametros (empresas, segmentos, origenes, acuerdos, bancos, cuentas,
 * motivos, provincias) y usuarios para copropietario. Empresas y segmentos se limitan a los de los
 * roles del usuario (perfil_empresa_segmento).
 */
@Transactional(readOnly = true)
public class CombosServicioImpl implements ICombosServicio {

	/**
	 * Generic DAO keyed by entity class; listar and buscarPorId use it for any parameter table.
	 */
	@Autowired
	private IGenericoDao genericoDao;
	@Autowired
	private IEmpresaDao empresaDao;
	@Autowired
	private ISegmentoDao segmentoDao;
	@Autowired
	private IOrigenDao origenDao;
	@Autowired
	private IAcuerdoDao acuerdoDao;
	@Autowired
	private IBancoDao bancoDao;
	@Autowired
	private IBancoCuentaDao bancoCuentaDao;
	@Autowired
	private IMotivoCobroDao motivoCobroDao;
	@Autowired
	private IMotivosSuspensionDao motivosSuspensionDao;
	@Autowired
	private IProvinciaDao provinciaDao;
	/**
	 * Directory service queried for co-owner candidates by company and segment.
	 */
	@Autowired
	private ILdapServicio ldapServicio;

	@Override
	public List<?> listar(Class<?> clase) throws NegocioExcepcion {
		try {
			// Copies the DAO result into a new ArrayList, so the caller gets a list of its own.
			return new ArrayList<Object>(genericoDao.listar(clase));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Primer registro de la clase cuyo campo tiene el valor; null si no hay. */
	@Override
	public <T> T buscarPorId(Class<T> clase, String campo, Object valor) throws NegocioExcepcion {
		try {
			// String.valueOf turns the value into text, so a null value is searched as the text
			// "null". Only the first match is returned. clase.cast throws ClassCastException if
			// the row is of another type.
			Iterator<?> it = genericoDao.listarPorValor(clase, campo, String.valueOf(valor)).iterator();
			return it.hasNext() ? clase.cast(it.next()) : null;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Empresas de los roles del usuario, en el orden de los roles. */
	@Override
	public List<ShvParamEmpresa> listarEmpresasPorUsuario(UsuarioSesion usuario) throws NegocioExcepcion {
		List<ShvParamEmpresa> empresas = new ArrayList<ShvParamEmpresa>();
		try {
			// Companies the DAO does not find are skipped. The order follows the first appearance
			// of each company in the profiles.
			for (String idEmpresa : empresasDelUsuario(usuario)) {
				ShvParamEmpresa empresa = empresaDao.buscar(idEmpresa);
				if (empresa != null) {
					empresas.add(empresa);
				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return empresas;
	}

	/** Segmentos de la empresa en los que el usuario tiene algun rol de esa empresa. */
	@Override
	public List<ShvParamSegmento> listarSegmentoPorEmpresaYUsuario(String idEmpresa, UsuarioSesion usuario) throws NegocioExcepcion {
		// The user's segment ids are uppercased and compared with the uppercased DAO segment id,
		// so "co" in a profile matches segment "Co". DAO rows without a segment are skipped, and
		// the DAO order is kept.
		Set<String> segmentosUsuario = segmentosDelUsuario(usuario, idEmpresa);
		List<ShvParamSegmento> segmentos = new ArrayList<ShvParamSegmento>();
		try {
			for (ShvParamSegmentoEmpresa segmentoEmpresa : segmentoDao.listarSegmentoPorIdEmpresa(idEmpresa)) {
				ShvParamSegmento segmento = segmentoEmpresa.getSegmento();
				if (segmento != null && segmentosUsuario.contains(segmento.getIdSegmento().toUpperCase())) {
					segmentos.add(segmento);
				}
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		return segmentos;
	}

	/** Partes [perfil, empresa, segmento] de los perfiles completos del usuario que las tienen. */
	static List<String[]> perfiles(UsuarioSesion usuario) {
		List<String[]> perfiles = new ArrayList<String[]>();
		for (String perfil : usuario.getPerfilesCompletos()) {
			// Example: "ANALISTA_TA_CO" gives [ANALISTA, TA, CO]. "SUPERVISOR" has one part and is
			// ignored. "A_B_C_D" is kept with four parts, and only parts 1 and 2 are read later.
			String[] partes = perfil.split("_");
			if (partes.length >= 3) {
				perfiles.add(partes);
			}
		}
		return perfiles;
	}

	/**
	 * Collects the second part of each profile without duplicates, in first-seen order, and
	 * compares case-sensitively. For example, "AN_TA_CO" and "SUP_TA_OI" give {TA}.
	 */
	static Set<String> empresasDelUsuario(UsuarioSesion usuario) {
		Set<String> empresas = new LinkedHashSet<String>();
		for (String[] perfil : perfiles(usuario)) {
			empresas.add(perfil[1]);
		}
		return empresas;
	}

	/**
	 * The company is compared ignoring case, while the segments are stored uppercased. With
	 * company "ta", the profile "AN_TA_co" contributes "CO".
	 */
	static Set<String> segmentosDelUsuario(UsuarioSesion usuario, String idEmpresa) {
		Set<String> segmentos = new LinkedHashSet<String>();
		for (String[] perfil : perfiles(usuario)) {
			if (perfil[1].equalsIgnoreCase(idEmpresa)) {
				segmentos.add(perfil[2].toUpperCase());
			}
		}
		return segmentos;
	}

	@Override
	public ShvParamEmpresa buscarEmpresa(String idEmpresa) throws NegocioExcepcion {
		try {
			// Unlike listarEmpresasPorUsuario, this lookup does not check the company against the
			// user's profiles.
			return empresaDao.buscar(idEmpresa);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * A null exclusion collection keeps every user the directory returns. Otherwise users whose
	 * tuid is in the collection are dropped, and directory order is kept. A LdapExcepcion is
	 * rethrown as NegocioExcepcion.
	 */
	@Override
	public List<UsuarioLdapDto> listarCopropietarioPorEmpresaYSegmento(String idEmpresa, String idSegmento,
			Collection<String> usuariosExcluidos) throws NegocioExcepcion {
		try {
			List<UsuarioLdapDto> usuarios = new ArrayList<UsuarioLdapDto>();
			for (UsuarioLdapDto usuario : ldapServicio.buscarUsuariosPorEmpresaSegmento(idEmpresa, idSegmento)) {
				if (usuariosExcluidos == null || !usuariosExcluidos.contains(usuario.getTuid())) {
					usuarios.add(usuario);
				}
			}
			return usuarios;
		} catch (LdapExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * The cobro, operacion masiva and legajo variants all return the same result as
	 * listarCopropietarioPorEmpresaYSegmento for the same arguments.
	 */
	@Override
	public List<UsuarioLdapDto> listarCopropietarioCobroPorEmpresaYSegmento(String idEmpresa, String idSegmento,
			Collection<String> usuariosExcluidos) throws NegocioExcepcion {
		return listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos);
	}

	@Override
	public List<UsuarioLdapDto> listarCopropietarioOperacionMasivaPorEmpresaYSegmento(String idEmpresa, String idSegmento,
			Collection<String> usuariosExcluidos) throws NegocioExcepcion {
		return listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos);
	}

	@Override
	public List<UsuarioLdapDto> listarCopropietarioLegajoChequeRechazadoPorEmpresaYSegmento(String idEmpresa, String idSegmento,
			Collection<String> usuariosExcluidos) throws NegocioExcepcion {
		return listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos);
	}

	@Override
	public ShvParamOrigen buscarOrigenPorId(String idOrigen) throws NegocioExcepcion {
		try {
			return origenDao.buscarOrigen(idOrigen);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamOrigen> listarOrigenPorEmpresaSegmentoValor(String idEmpresa, String idSegmento, String idTipoValor)
			throws NegocioExcepcion {
		try {
			// Origins are not narrowed by the user's profiles; the company, segment and value type
			// are used as given.
			return origenDao.listarOrigenPorIdEmpresaYIdSegmentoIdTipoValor(idEmpresa, idSegmento, idTipoValor);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Returns the DAO's list as it is, without copying it as listar and the motive methods do.
	 */
	@Override
	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws NegocioExcepcion {
		try {
			return acuerdoDao.actualizarAcuerdoPorIdOrigen(idEmpresa, idSegmento, idOrigen);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> actualizarAcuerdoPorIdOrigenValor(String idEmpresa, String idSegmento, String idOrigen, String idTipoValor)
			throws NegocioExcepcion {
		try {
			return acuerdoDao.actualizarAcuerdoPorIdOrigenValor(idEmpresa, idSegmento, idOrigen, idTipoValor);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamBanco> actualizarBancoPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws NegocioExcepcion {
		try {
			// The DAO takes the origin before the segment, so the arguments go as company, origin,
			// segment. Keep this order when changing either signature.
			return bancoCuentaDao.actualizarBancoPorIdOrigen(idEmpresa, idOrigen, idSegmento);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamBancoCuenta> actualizarCuentaPorIdOrigen(String idEmpresa, String idSegmento, String idOrigen) throws NegocioExcepcion {
		try {
			// Same argument order as actualizarBancoPorIdOrigen: company, origin, segment.
			return bancoCuentaDao.actualizarCuentaPorIdOrigen(idEmpresa, idOrigen, idSegmento);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamBanco> actualizarBancoPorIdAcuerdo(String idAcuerdo) throws NegocioExcepcion {
		try {
			// Banks are looked up by agreement id alone, with no company or segment filter.
			return bancoCuentaDao.actualizarBancoPorAcuerdo(idAcuerdo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamBancoCuenta> actualizarCuentaPorAcuerdo(String idAcuerdo) throws NegocioExcepcion {
		try {
			return bancoCuentaDao.actualizarCuentaPorAcuerdo(idAcuerdo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamBanco buscarBanco(String idBanco) throws NegocioExcepcion {
		try {
			return bancoDao.buscarBanco(idBanco);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** El banco de la cuenta (null si la cuenta no existe). */
	@Override
	public ShvParamBanco buscarBancoPorIdCuenta(String idCuenta) throws NegocioExcepcion {
		try {
			return bancoCuentaDao.buscarBancoPorIdCuenta(idCuenta);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamBancoCuenta buscarBancoCuentaPorAcuerdo(String idAcuerdo) throws NegocioExcepcion {
		try {
			return bancoCuentaDao.buscarBancoCuentaPorIdAcuerdo(idAcuerdo);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamBancoCuenta buscarBancoCuentaPorCuenta(String idCuenta) throws NegocioExcepcion {
		try {
			return bancoCuentaDao.buscarBancoCuentaPorIdCuenta(idCuenta);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamAcuerdo buscarAcuerdoPorIdCuenta(String idCuenta) throws NegocioExcepcion {
		try {
			return acuerdoDao.buscarAcuerdoPorIdCuenta(idCuenta);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamAcuerdo buscarAcuerdoConciliablePorIdCuenta(String idCuenta) throws NegocioExcepcion {
		try {
			return acuerdoDao.buscarAcuerdoConciliablePorIdCuenta(idCuenta);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public ShvParamAcuerdo buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(String idCuenta, String esConciliable)
			throws NegocioExcepcion {
		try {
			// The esConciliable text goes to the DAO unchanged; this service does not check its
			// value.
			return acuerdoDao.buscarAcuerdoNoConciliablesYconciliablesPorIdCuenta(idCuenta, esConciliable);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> listarAcuerdoPorBanco(String idBanco) throws NegocioExcepcion {
		try {
			return acuerdoDao.listarAcuerdoPorIdBanco(idBanco);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamAcuerdo> listarAcuerdoNoConciliablePorIdBanco(String idBanco, String esConciliable) throws NegocioExcepcion {
		try {
			return acuerdoDao.listarAcuerdoNoConciliableYconciliablePorIdBanco(idBanco, esConciliable);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamBancoCuenta> listarCuentaPorIdBanco(String idBanco, String esConciliable) throws NegocioExcepcion {
		try {
			// Like listarAcuerdoNoConciliablePorIdBanco, this method forwards the esConciliable
			// filter, which listarAcuerdoPorBanco does not take.
			return bancoCuentaDao.listarCuentaPorIdBanco(idBanco, esConciliable);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamMotivoSuspension> listarMotivoSuspension() throws NegocioExcepcion {
		try {
			// Suspension motives come from their own DAO, not from the motive-by-use lookup that
			// the cobro motive lists use.
			return motivosSuspensionDao.buscarMotivoSuspensiones();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/** Motivos que puede tener un cobro, incluidos los de salida automatica de valores. */
	@Override
	public List<ShvParamMotivoCobro> listarMotivosBusquedaCobros() throws NegocioExcepcion {
		// COBRO motives come first and COBRO_SALIDA_AUTOMATICA_VALOR motives are appended. No
		// duplicates are removed, so a motive returned for both uses appears twice.
		List<ShvParamMotivoCobro> motivos = motivos(MotivoCobroUsoEnum.COBRO);
		motivos.addAll(motivos(MotivoCobroUsoEnum.COBRO_SALIDA_AUTOMATICA_VALOR));
		return motivos;
	}

	@Override
	public List<ShvParamMotivoCobro> listarMotivosConfiguracionCobro() throws NegocioExcepcion {
		// Only COBRO motives, without the automatic value-exit motives that
		// listarMotivosBusquedaCobros adds.
		return motivos(MotivoCobroUsoEnum.COBRO);
	}

	@Override
	public List<ShvParamMotivoCobro> listarMotivosOperacionMasiva() throws NegocioExcepcion {
		return motivos(MotivoCobroUsoEnum.OPERACION_MASIVA);
	}

	/**
	 * Copies the DAO result into a new ArrayList, so callers such as listarMotivosBusquedaCobros
	 * can append to it without touching the DAO's list.
	 */
	private List<ShvParamMotivoCobro> motivos(MotivoCobroUsoEnum uso) throws NegocioExcepcion {
		try {
			return new ArrayList<ShvParamMotivoCobro>(motivoCobroDao.listarMotivosCobrosPorUso(uso));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ShvParamProvincia> listarProvincias() throws NegocioExcepcion {
		try {
			return provinciaDao.listarProvincias();
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
