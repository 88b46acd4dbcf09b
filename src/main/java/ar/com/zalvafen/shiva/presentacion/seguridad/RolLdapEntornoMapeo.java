package ar.com.zalvafen.shiva.presentacion.seguridad;

import ar.com.zalvafen.shiva.base.constantes.Constantes;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * Rol de un grupo LDAP del ingreso: de "ENTORNO_Perfil_Empresa_Segmento" (atributo tvalue) queda
 * "Perfil_Empresa_Segmento", la forma que leen el interceptor y los servicios de perfiles. Los
 * roles de otros entornos no se toman.
 */
public class RolLdapEntornoMapeo implements Function<Map<String, List<String>>, GrantedAuthority> {

	private String atributoRol = "tvalue";

	@Override
	public GrantedAuthority apply(Map<String, List<String>> registro) {
		List<String> valores = registro.get(atributoRol);
		String prefijo = Constantes.APLICACION_ENTORNO + "_";
		if (valores == null || valores.isEmpty() || !valores.get(0).startsWith(prefijo)) {
			return null;
		}
		return new SimpleGrantedAuthority(valores.get(0).substring(prefijo.length()));
	}

	public void setAtributoRol(String atributoRol) {
		this.atributoRol = atributoRol;
	}
}
