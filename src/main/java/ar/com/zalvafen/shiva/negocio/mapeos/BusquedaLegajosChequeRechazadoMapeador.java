/*
 * Builds the display row for one rejected-cheque case in a search result, from a view bean.
 * Amounts and dates become formatted strings, and user ids are turned into names, mail addresses
 * and photo URLs using the in-memory LDAP lookup. The commercial-team analist field can hold
 * several ids separated by dashes. It is shown as one person or as a group label, depending on how
 * many distinct ids it holds. Only the Bean overload produces a result; the two overrides
 * inherited from Mapeador return null.
 */
package ar.com.zalvafen.shiva.negocio.mapeos;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ldap.ILdapServicio;
import ar.com.zalvafen.shiva.base.mapeadores.Mapeador;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.modelo.Modelo;
import ar.com.zalvafen.shiva.presentacion.bean.dto.LegajoBusquedaDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ldap.UsuarioLdapDto;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class BusquedaLegajosChequeRechazadoMapeador extends Mapeador implements ILegajoChequeRechazadoMapeador {

	/**
	 * Injected by Spring. It supplies the in-memory LDAP lookups that turn user ids into names and
	 * mail addresses.
	 */
	@Autowired
	private ILdapServicio ldapServicio;
	
	/**
	 * Returns null; this mapper never builds a persistence model.
	 */
	@Override
	public Modelo map(DTO dto, Modelo vo) throws NegocioExcepcion {
		return null;
	}

	/**
	 * Returns null; results come from the Bean overload instead.
	 */
	@Override
	public DTO map(Modelo vo) throws NegocioExcepcion {
		return null;
	}


	/**
	 * The bean must be a VistaSoporteResultadoBusquedaLegajoChequeRechazado. For the analist and
	 * co-owner, a missing LDAP entry leaves the name and mail as empty strings. The photo URL is
	 * still built from the raw id.
	 */
	public DTO map(Bean be) throws NegocioExcepcion {
		
		DTO dto = new LegajoBusquedaDto();
		
		VistaSoporteResultadoBusquedaLegajoChequeRechazado bean = (VistaSoporteResultadoBusquedaLegajoChequeRechazado) be;
		((LegajoBusquedaDto) dto).setIdLegajo(bean.getIdLegajo());
		((LegajoBusquedaDto) dto).setEmpresa(bean.getEmpresa());
		((LegajoBusquedaDto) dto).setSegmento(bean.getSegmento());
		((LegajoBusquedaDto) dto).setCliente(bean.getCliente());
		((LegajoBusquedaDto) dto).setImporte(Utilidad.formatCurrency(new BigDecimal(bean.getImporte()), true, true, 2));
		
		// Null dates are skipped, so their DTO fields keep the DTO's defaults instead of getting a
		// formatted string.
		if (!Validaciones.isObjectNull(bean.getFechaNotificacion())) {
			((LegajoBusquedaDto) dto).setFechaNotificacion(Utilidad.formatDatePicker(bean.getFechaNotificacion()));	
		}
			
		if (!Validaciones.isObjectNull(bean.getFechaAlta())) {
			((LegajoBusquedaDto) dto).setFechaAltaString(Utilidad.formatDatePicker(bean.getFechaAlta()));	
		}
		
		if (!Validaciones.isObjectNull(bean.getFechaCierre())) {
			((LegajoBusquedaDto) dto).setFechaCierre(Utilidad.formatDatePicker(bean.getFechaCierre()));	
		}
		
		if (!Validaciones.isObjectNull(bean.getFechaUltimoEstado())) {
			((LegajoBusquedaDto) dto).setFechaUltimoEstado(Utilidad.formatDatePicker(bean.getFechaUltimoEstado()));	
		}
		
		((LegajoBusquedaDto) dto).setCuit(bean.getCuit());
		((LegajoBusquedaDto) dto).setBancoOrigen(bean.getBancoOrigen());
		((LegajoBusquedaDto) dto).setNroCheque(bean.getNroCheque());
		((LegajoBusquedaDto) dto).setEstado(bean.getEstado());
		((LegajoBusquedaDto) dto).setMotivo(bean.getMotivo());
		
		//Buscar el analista en LDAP
		UsuarioLdapDto usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(bean.getAnalista()); 
		
		((LegajoBusquedaDto) dto).setIdAnalista(bean.getAnalista());
		((LegajoBusquedaDto) dto).setAnalista((usuarioLdap!=null)?usuarioLdap.getNombreCompleto():"");
		((LegajoBusquedaDto) dto).setMailAnalista((usuarioLdap!=null)?usuarioLdap.getMail():"");
		((LegajoBusquedaDto) dto).setUrlFotoAnalista(((LegajoBusquedaDto) dto).urlFotoUsuario(bean.getAnalista()));

		//Buscar el copropietario en LDAP
		usuarioLdap = ldapServicio.buscarUsuarioPorUidEnMemoria(bean.getCopropietario());

		((LegajoBusquedaDto) dto).setIdCopropietario(bean.getCopropietario());
		((LegajoBusquedaDto) dto).setCopropietario((usuarioLdap!=null)?usuarioLdap.getNombreCompleto():"");
		((LegajoBusquedaDto) dto).setMailCopropietario((usuarioLdap!=null)?usuarioLdap.getMail():"");
		((LegajoBusquedaDto) dto).setUrlFotoCopropietario(((LegajoBusquedaDto) dto).urlFotoUsuario(bean.getCopropietario()));
		
		
		// Null or empty values are skipped, which leaves the commercial-team fields unset.
		if(!Validaciones.isNullOrEmpty(bean.getAnalistaTeamComercial())) {
			// Splits on '-'. For example, "u1-u2" gives two ids. A value made only of dashes, such
			// as "--", gives an empty array because Java drops trailing empty strings.
			String[] atc = bean.getAnalistaTeamComercial().split("\\-");
			
			// Removes repeated ids, so "u1-u1" becomes the single id u1 and counts as one person.
			Set<String> listaAnalistasTeamComercialSinDuplicados = new HashSet<String>();
			for (String analistaTeam: atc) {
				listaAnalistasTeamComercialSinDuplicados.add(analistaTeam);
			}
			
			UsuarioLdapDto usuarioAnalistaTeamComercial;
			// Needed because a value made only of dashes leaves the set empty.
			if(Validaciones.isCollectionNotEmpty(listaAnalistasTeamComercialSinDuplicados)) {
				// A single distinct id is looked up and shown by name. Two or more get the literal
				// label "Grupo de analistas", and their mail and photo stay unset.
				if(listaAnalistasTeamComercialSinDuplicados.size() == 1) {
					// If LDAP has no entry for this id, the name, mail and photo stay unset.
					usuarioAnalistaTeamComercial = ldapServicio.buscarUsuarioPorUidEnMemoria(listaAnalistasTeamComercialSinDuplicados.iterator().next());
					if(!Validaciones.isObjectNull(usuarioAnalistaTeamComercial)) {
						((LegajoBusquedaDto) dto).setAnalistaTeamComercial(usuarioAnalistaTeamComercial.getNombreCompleto());
						((LegajoBusquedaDto) dto).setMailAnalistaTeamComercial(usuarioAnalistaTeamComercial.getMail());
						((LegajoBusquedaDto) dto).setUrlFotoAnalistaTeamComercial(((LegajoBusquedaDto) dto).urlFotoUsuario(listaAnalistasTeamComercialSinDuplicados.iterator().next()));
					}
				} else {
					((LegajoBusquedaDto) dto).setAnalistaTeamComercial("Grupo de analistas");
				}
			}
		}
		// The returned DTO is always a LegajoBusquedaDto.
		return dto;
	}

}
