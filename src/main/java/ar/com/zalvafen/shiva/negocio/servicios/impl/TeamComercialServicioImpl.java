/*
 * Loads and queries the commercial team of each customer. actualizarTeamComercial finds the dated
 * files in the configured batch directory, parses every line with leerRegistros, deletes the
 * stored team of each company and origin present, inserts the new rows with ids continuing from
 * the last stored id, and moves each file to history. CAMPOS is the shared schema: it fixes the
 * column order of the file and drives the property copy from entity to DTO in buscarTeamComercial.
 * The two obtenerAnalistaTeamComercial overloads normalise customer numbers and resolve the
 * analyst uid in LDAP.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.LdapExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ITeamComercialServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ITeamComercialDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvParamTeamComercial;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.TeamComercialDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Team comercial de los clientes. La actualizacion batch lee los archivos TEAM_COMERCIAL_&lt;fecha&gt;.txt
 * del directorio batch.directorio.teamComercial: una linea por cliente, campos separados por ";" en el
 * orden EMPRESA;ORIGEN;NRO_DE_CLIENTE y luego usuario y nombre de cada integrante (ver CAMPOS).
 */
public class TeamComercialServicioImpl implements ITeamComercialServicio {

	/** Propiedades de ShvParamTeamComercial que siguen a EMPRESA;ORIGEN;NRO_DE_CLIENTE en cada linea. */
	static final String[] CAMPOS = { "userGerenteRegional", "gerenteRegional", "userGerenteComercial", "gerenteComercial",
			"userEjecutivoCuenta", "ejecutivoCuenta", "userIngenieroCuenta", "ingenieroCuenta", "userAnalistaCobranzaDatos",
			"analistaCobranzaDatos", "userAnalistaCobranzaVoz", "analistaCobranzaVoz", "userAnalistaContratoVoz",
			"analistaContratoVoz", "userSupervisorContratoVoz", "supervisorContratoVoz", "userSupervisorCobranzaVoz",
			"supervisorCobranzaVoz", "userSupervisorCobranzaDatos", "supervisorCobranzaDatos", "userResponsableCaring",
			"responsableCaring", "userAnalistaCaring", "analistaCaring" };

	/**
	 * leerRegistros splits with limit -1, so trailing empty fields are kept and count toward the
	 * required field count.
	 */
	static final String SEPARADOR = ";";

	/**
	 * Deletes, inserts and queries team rows, and supplies the last used id for numbering.
	 */
	@Autowired
	private ITeamComercialDao teamComercialDao;

	@Autowired
	private ILdapServicio ldapServicio;

	@Override
	@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
	public void actualizarTeamComercial(String fecha) throws NegocioExcepcion {
		try {
			// The directory comes from the batch.directorio.teamComercial property; the caller's
			// fecha is placed between the TEAM_COMERCIAL_ prefix and the .TXT suffix of the name
			// filter.
			File directorio = ControlArchivo.getDirectorio(Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.teamComercial"));
			List<File> archivos = ControlArchivo.listaArchivosEnUnDirectorio(directorio,
					ControlArchivo.filtrarArchivos("TEAM_COMERCIAL_" + fecha + ".TXT"));
			// No file for the date is a business error, so the batch reports a failure instead of
			// finishing with nothing loaded.
			if (!Validaciones.isCollectionNotEmpty(archivos)) {
				throw new NegocioExcepcion("No se encontro archivo de team comercial para la fecha " + fecha);
			}
			for (File archivo : archivos) {
				// Every line of the file is parsed before anything is deleted, so one bad line
				// aborts the file with the stored team untouched.
				List<ShvParamTeamComercial> registros = leerRegistros(ControlArchivo.leerArchivo(archivo.getAbsolutePath()));
				// Se reemplaza todo el team de cada empresa y origen presentes en el archivo.
				Set<String> borrados = new HashSet<String>();
				for (ShvParamTeamComercial registro : registros) {
					// The key empresa|origen makes the delete run once per pair; later records of
					// the same pair only insert.
					if (borrados.add(registro.getEmpresa() + "|" + registro.getOrigen())) {
						teamComercialDao.borrarPorEmpresaYOrigen(registro.getEmpresa(), registro.getOrigen());
					}
				}
				// Ids are assigned in memory from the last stored id: with last id 40 and three
				// records they get 41, 42 and 43.
				long id = teamComercialDao.obtenerUltimoId();
				for (ShvParamTeamComercial registro : registros) {
					registro.setIdTeamComercial(++id);
					teamComercialDao.guardarTeamComercial(registro);
				}
				Traza.auditoria(getClass(), "Team comercial: " + registros.size() + " registros cargados de " + archivo.getName());
				// The file is moved only after its rows are saved; a failure throws before this,
				// leaving the file in the directory.
				ControlArchivo.moverArchivoACarpetaHistorico(archivo.getName(), directorio.getPath());
			}
		} catch (ShivaExcepcion | PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Convierte las lineas del archivo en registros; las lineas vacias se ignoran y una linea con
	 * menos campos o con empresa/origen desconocidos hace fallar la carga completa.
	 */
	List<ShvParamTeamComercial> leerRegistros(String[] lineas) throws NegocioExcepcion {
		List<ShvParamTeamComercial> registros = new ArrayList<ShvParamTeamComercial>();
		// A null array yields no records, so nothing is deleted or inserted for that file.
		if (lineas == null) {
			return registros;
		}
		for (int i = 0; i < lineas.length; i++) {
			// Blank lines are skipped but still counted, since i keeps advancing and the error
			// message reports i + 1.
			if (Validaciones.isNullOrEmpty(lineas[i].trim())) {
				continue;
			}
			String[] campos = lineas[i].split(SEPARADOR, -1);
			EmpresaEnum empresa = EmpresaEnum.getEnumByName(campos[0].trim());
			// The origin is looked up only when a second field exists, so a one-field line reaches
			// the check below and is rejected instead of failing on the index.
			ClienteOrigenEnum origen = campos.length > 1 ? ClienteOrigenEnum.getEnumByName(campos[1].trim()) : null;
			// A valid line needs 3 + 24 = 27 fields: company, origin, customer number, then the 24
			// CAMPOS. Fields beyond 27 are ignored. The customer number is checked last, after the
			// length check guarantees it exists.
			if (campos.length < CAMPOS.length + 3 || empresa == null || origen == null || Validaciones.isNullOrEmpty(campos[2].trim())) {
				throw new NegocioExcepcion("Linea " + (i + 1) + " del archivo de team comercial invalida: " + lineas[i]);
			}
			ShvParamTeamComercial registro = new ShvParamTeamComercial();
			registro.setEmpresa(empresa);
			registro.setOrigen(origen);
			registro.setNroDeCliente(campos[2].trim());
			try {
				for (int c = 0; c < CAMPOS.length; c++) {
					String valor = campos[c + 3].trim();
					// Field c + 3 goes to the property named CAMPOS[c] through PropertyUtils, with
					// blank values stored as null. A property missing from the entity fails here
					// and is wrapped as NegocioExcepcion.
					PropertyUtils.setProperty(registro, CAMPOS[c], valor.isEmpty() ? null : valor);
				}
			} catch (Exception e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
			registros.add(registro);
		}
		return registros;
	}

	@Override
	public TeamComercialDto buscarTeamComercial(String idClienteLegado) throws NegocioExcepcion {
		try {
			// Returns null when the customer has no team row.
			ShvParamTeamComercial team = teamComercialDao.buscarTeamComercial(idClienteLegado);
			if (team == null) {
				return null;
			}
			TeamComercialDto dto = new TeamComercialDto();
			dto.setIdTeamComercial(team.getIdTeamComercial());
			dto.setNroDeCliente(team.getNroDeCliente());
			// The same CAMPOS list copies each member property by name from entity to DTO, so both
			// classes must expose those properties.
			for (String campo : CAMPOS) {
				PropertyUtils.setProperty(dto, campo, PropertyUtils.getProperty(team, campo));
			}
			return dto;
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public UsuarioLdapDto obtenerAnalistaTeamComercial(Set<ClienteDto> clientes) throws NegocioExcepcion {
		// A null set gives an empty list, for which buscarAnalista returns null.
		List<String> nros = new ArrayList<String>();
		if (clientes != null) {
			for (ClienteDto cliente : clientes) {
				nros.add(cliente.getIdClienteLegado());
			}
		}
		return buscarAnalista(nros);
	}

	@Override
	public UsuarioLdapDto obtenerAnalistaTeamComercial(HashSet<ShvCobEdCliente> clientes) throws NegocioExcepcion {
		// String.valueOf turns a null object id into the text "null", which buscarAnalista
		// discards.
		List<String> nros = new ArrayList<String>();
		if (clientes != null) {
			for (ShvCobEdCliente cliente : clientes) {
				nros.add(String.valueOf(cliente.getIdClienteLegado()));
			}
		}
		return buscarAnalista(nros);
	}

	/**
	 * Analista de cobranza de datos del team de los clientes: el primero informado, buscado en LDAP.
	 */
	private UsuarioLdapDto buscarAnalista(List<String> nrosCliente) throws NegocioExcepcion {
		// LinkedHashSet drops repeated numbers but keeps first-seen order.
		Set<String> nros = new LinkedHashSet<String>();
		for (String nro : nrosCliente) {
			// Blank, dash and the literal "null" numbers are discarded; if none remain, no query
			// is made and null is returned.
			if (!Validaciones.isNullEmptyOrDash(nro) && !"null".equals(nro)) {
				nros.add(nro);
			}
		}
		if (nros.isEmpty()) {
			return null;
		}
		try {
			// The first non-blank analyst uid in the DAO's order is resolved in LDAP and returned;
			// later uids are ignored, and none gives null.
			for (String uid : teamComercialDao.listarIdAnalistaTeamComercialPorListaNroCliente(new ArrayList<String>(nros))) {
				if (!Validaciones.isNullEmptyOrDash(uid)) {
					return ldapServicio.buscarUsuarioPorUidEnMemoria(uid);
				}
			}
			return null;
		} catch (PersistenciaExcepcion | LdapExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
}
