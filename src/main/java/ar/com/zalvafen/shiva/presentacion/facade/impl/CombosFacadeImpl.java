/*
 * Builds the data for screen combos from parameter tables, reading them through DAOs and a combos
 * service and copying entities and beans into presentation DTOs. Every method that calls a DAO
 * rethrows PersistenciaExcepcion as NegocioExcepcion, so callers only handle the business
 * exception. listarShvParamTipoGestion walks the management types once and groups them by segment,
 * origin and value type; agregarAcuerdo then fills each group with agreements, accounts and banks
 * that are not already there. listaBancosAgrupadosPorDescipcion gathers a company's banks under
 * their shared description. Apart from the injected collaborators, no state is kept between calls.
 */
package ar.com.zalvafen.shiva.presentacion.facade.impl;

import ar.com.zalvafen.shiva.base.comparador.UsuarioLdapDtoComparator;
import ar.com.zalvafen.shiva.base.enumeradores.ConfCampoTipoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoValorEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.negocio.dto.AgrupadorParametroBancoDto;
import ar.com.zalvafen.shiva.negocio.dto.AgrupadorParametroTipoGestionDto;
import ar.com.zalvafen.shiva.negocio.dto.BancosParametroDto;
import ar.com.zalvafen.shiva.negocio.dto.ComboAcuerdoBancoCuentaGralDto;
import ar.com.zalvafen.shiva.negocio.dto.ParametroAcuerdoDto;
import ar.com.zalvafen.shiva.negocio.dto.ParametroBancoCuentaDto;
import ar.com.zalvafen.shiva.negocio.dto.ParametroBancoDto;
import ar.com.zalvafen.shiva.negocio.dto.ParametroOrigenDto;
import ar.com.zalvafen.shiva.negocio.dto.TipoValorDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.TipoValorBean;
import ar.com.zalvafen.shiva.persistencia.dao.IAcuerdoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenericoDao;
import ar.com.zalvafen.shiva.persistencia.dao.IParametroConfReglaCampoDao;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamAcuerdo;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBanco;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamBancoCuenta;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoGestion;
import ar.com.zalvafen.shiva.presentacion.bean.dto.json.SelectOptionJsonResponse;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;
import ar.com.zalvafen.shiva.presentacion.facade.ICombosFacade;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Arma los combos de pantalla a partir de los parametros de la base.
 */
public class CombosFacadeImpl implements ICombosFacade {

	@Autowired
	private ITipoValorDao tipoValorDao;
	@Autowired
	private IAcuerdoDao acuerdoDao;
	/**
	 * Queried by entity class, property path and value; here it is used only to list banks by
	 * company id.
	 */
	@Autowired
	private IGenericoDao genericoDao;
	@Autowired
	private IParametroConfReglaCampoDao parametroConfReglaCampoDao;
	@Autowired
	private ICombosServicio combosServicio;

	@Override
	public List<TipoValorDto> buscarTiposValor(String idEmpresa, String tipoTipoValor) throws NegocioExcepcion {
		try {
			List<TipoValorDto> lista = new ArrayList<TipoValorDto>();
			// Each DTO gets only the id and description from its bean, and the DAO's order is
			// kept; an empty DAO result gives an empty list.
			for (TipoValorBean bean : tipoValorDao.buscarTiposValor(idEmpresa, tipoTipoValor)) {
				TipoValorDto dto = new TipoValorDto();
				dto.setIdTipoValor(bean.getIdTipoValor());
				dto.setDescripcion(bean.getDescripcion());
				lista.add(dto);
			}
			return lista;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Agrupa los tipos de gestion por segmento, origen y tipo de valor; cada grupo lleva sus
	 * acuerdos, bancos y cuentas sin repetir.
	 */
	@Override
	public ComboAcuerdoBancoCuentaGralDto listarShvParamTipoGestion(String idEmpresa, Integer idOrigen, List<TipoValorEnum> tiposValor,
			SiNoEnum conciliable) throws NegocioExcepcion {
		try {
			ComboAcuerdoBancoCuentaGralDto combo = new ComboAcuerdoBancoCuentaGralDto();
			// A LinkedHashMap keeps the groups in the order their key first appears in the DAO
			// rows, so the combo follows the query order.
			Map<String, AgrupadorParametroTipoGestionDto> grupos = new LinkedHashMap<String, AgrupadorParametroTipoGestionDto>();
			// A TreeMap holds one entry per origin id, sorted by number, no matter how many
			// management types share that origin.
			Map<Integer, ParametroOrigenDto> origenes = new TreeMap<Integer, ParametroOrigenDto>();
			for (ShvParamTipoGestion gestion : acuerdoDao.listarParamTipoGestion(idEmpresa, idOrigen, tiposValor, conciliable)) {
				String idSegmento = gestion.getSegmentoEmpresa().getSegmento().getIdSegmento();
				Integer origen = gestion.getOrigen().getIdOrigen();
				// The composite key puts every row with the same segment, origin and value type in
				// one group. The separator keeps different values from merging, e.g. segment "1"
				// with origin 23 gives "1|23|…" and segment "12" with origin 3 gives "12|3|…".
				String clave = idSegmento + "|" + origen + "|" + gestion.getIdTipoValor();
				AgrupadorParametroTipoGestionDto grupo = grupos.get(clave);
				if (grupo == null) {
					grupo = new AgrupadorParametroTipoGestionDto();
					grupo.setIdSegmento(idSegmento);
					grupo.setIdOrigen(origen);
					grupo.setIdTipoValor(gestion.getIdTipoValor());
					grupos.put(clave, grupo);
				}
				// The origin's description comes from the first row seen with that id; later rows
				// with the same id do not overwrite it.
				if (!origenes.containsKey(origen)) {
					ParametroOrigenDto origenDto = new ParametroOrigenDto();
					origenDto.setIdOrigen(origen);
					origenDto.setDescripcion(gestion.getOrigen().getDescripcion());
					origenes.put(origen, origenDto);
				}
				// Rows without an agreement still create their group and origin, but they add no
				// options to it.
				agregarAcuerdo(grupo, gestion.getAcuerdo());
			}
			// addAll is called directly on the combo's own lists, so those lists must already
			// exist when the DTO is built.
			combo.getLista().addAll(grupos.values());
			combo.getListaOrigenes().addAll(origenes.values());
			return combo;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * When the group already holds the agreement's id, nothing is added and its account and bank
	 * are not checked again. Otherwise the agreement is added, followed by its account and bank if
	 * they are not yet listed. Each duplicate check scans the group's list from start to end.
	 */
	private void agregarAcuerdo(AgrupadorParametroTipoGestionDto grupo, ShvParamAcuerdo acuerdo) {
		if (acuerdo == null) {
			return;
		}
		ShvParamBancoCuenta cuenta = acuerdo.getBancoCuenta();
		// The DTOs store ids as text, so agreement and account ids are turned into strings before
		// they are compared or stored.
		String idAcuerdo = String.valueOf(acuerdo.getIdAcuerdo());
		for (ParametroAcuerdoDto existente : grupo.getCombo().getListaAcuerdos()) {
			if (existente.getIdAcuerdo().equals(idAcuerdo)) {
				return;
			}
		}
		ParametroAcuerdoDto acuerdoDto = new ParametroAcuerdoDto();
		acuerdoDto.setIdAcuerdo(idAcuerdo);
		acuerdoDto.setDescripcion(acuerdo.getDescripcion());
		acuerdoDto.setIdBancoCuenta(String.valueOf(cuenta.getIdBancoCuenta()));
		grupo.getCombo().getListaAcuerdos().add(acuerdoDto);

		// The flag starts true and any account with the same id clears it. The loop never exits
		// early, so the result is the same as a full scan.
		boolean cuentaNueva = true;
		for (ParametroBancoCuentaDto existente : grupo.getCombo().getListaCuentas()) {
			cuentaNueva &= !existente.getIdBancoCuenta().equals(String.valueOf(cuenta.getIdBancoCuenta()));
		}
		if (cuentaNueva) {
			ParametroBancoCuentaDto cuentaDto = new ParametroBancoCuentaDto();
			cuentaDto.setIdBancoCuenta(String.valueOf(cuenta.getIdBancoCuenta()));
			cuentaDto.setCuentaBancaria(cuenta.getCuentaBancaria());
			cuentaDto.setIdBanco(cuenta.getBanco().getIdBanco());
			grupo.getCombo().getListaCuentas().add(cuentaDto);
		}
		// Banks are matched on idBanco, using the equals of that id's own type rather than a
		// string form.
		boolean bancoNuevo = true;
		for (ParametroBancoDto existente : grupo.getCombo().getListaBancos()) {
			bancoNuevo &= !existente.getIdBanco().equals(cuenta.getBanco().getIdBanco());
		}
		if (bancoNuevo) {
			grupo.getCombo().getListaBancos().add(bancoDto(cuenta.getBanco()));
		}
	}

	/**
	 * Used for both the agreement groups and the bank list, so both produce the same two-field
	 * bank DTO.
	 */
	private static ParametroBancoDto bancoDto(ShvParamBanco banco) {
		ParametroBancoDto dto = new ParametroBancoDto();
		dto.setIdBanco(banco.getIdBanco());
		dto.setDescripcion(banco.getDescripcion());
		return dto;
	}

	@Override
	public List<SelectOptionJsonResponse> listarCopropietarioPorEmpresaYSegmento(String idEmpresa, String idSegmento,
			Collection<String> usuariosExcluidos) throws NegocioExcepcion {
		// The service result is copied into a new list, so the sort below does not reorder the
		// collection the service returned.
		List<UsuarioLdapDto> usuarios = new ArrayList<UsuarioLdapDto>(
				combosServicio.listarCopropietarioPorEmpresaYSegmento(idEmpresa, idSegmento, usuariosExcluidos));
		// Users are sorted with UsuarioLdapDtoComparator before mapping, so the options keep that
		// order. Each option's value is the tuid and its text is the full name.
		Collections.sort(usuarios, new UsuarioLdapDtoComparator());
		List<SelectOptionJsonResponse> lista = new ArrayList<SelectOptionJsonResponse>();
		for (UsuarioLdapDto usuario : usuarios) {
			SelectOptionJsonResponse opcion = new SelectOptionJsonResponse();
			opcion.setValue(usuario.getTuid());
			opcion.setText(usuario.getNombreCompleto());
			lista.add(opcion);
		}
		return lista;
	}

	/**
	 * Los bancos de la empresa, y por cada descripcion los ids de los bancos que la comparten.
	 */
	@Override
	public BancosParametroDto listaBancosAgrupadosPorDescipcion(String idEmpresa) throws NegocioExcepcion {
		try {
			BancosParametroDto resultado = new BancosParametroDto();
			// Keyed by description, the TreeMap sorts the groups and merges banks that share a
			// description; e.g. banks 7 and 9 with the same description end up in one group whose
			// id list is [7, 9].
			Map<String, AgrupadorParametroBancoDto> agrupadores = new TreeMap<String, AgrupadorParametroBancoDto>();
			// A TreeSet keeps banks in the order defined by ParametroBancoDto's own comparison, so
			// that DTO must be comparable. Banks that compare as equal are kept only once.
			resultado.setListaBancos(new TreeSet<ParametroBancoDto>());
			for (ShvParamBanco banco : genericoDao.listarPorValor(ShvParamBanco.class, "empresa.idEmpresa", idEmpresa)) {
				resultado.getListaBancos().add(bancoDto(banco));
				AgrupadorParametroBancoDto agrupador = agrupadores.get(banco.getDescripcion());
				if (agrupador == null) {
					agrupador = new AgrupadorParametroBancoDto();
					agrupador.setDescripcion(banco.getDescripcion());
					agrupadores.put(banco.getDescripcion(), agrupador);
				}
				agrupador.getIdBancos().add(banco.getIdBanco());
			}
			// The groups are copied into a TreeSet, so their final order comes from
			// AgrupadorParametroBancoDto's own comparison, not from the map.
			resultado.setAgrupadores(new TreeSet<AgrupadorParametroBancoDto>(agrupadores.values()));
			return resultado;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<TipoTratamientoDiferenciaEnum> listarComboTratamientoDiferenciaCred() {
		// The credit treatments come from the enum's own static list; no DAO is called.
		return TipoTratamientoDiferenciaEnum.getEnumComboTratamientoDiferenciaCredito();
	}

	@Override
	public List<Map<String, Object>> listarCombosCamposOtrosDebito(MonedaEnum moneda) throws NegocioExcepcion {
		try {
			// The field type is fixed to other debits, and the currency is passed to the DAO
			// unchanged.
			return parametroConfReglaCampoDao.obtnerConfiguracionRegla(moneda, ConfCampoTipoEnum.CONF_OTROS_DEBITOS);
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
