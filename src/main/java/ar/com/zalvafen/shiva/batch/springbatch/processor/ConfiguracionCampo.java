package ar.com.zalvafen.shiva.batch.springbatch.processor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.springframework.batch.item.ExecutionContext;

/**
 * Campo de un archivo de entrada: en qué posición viene, si es obligatorio, de qué tipo es y a qué
 * atributo del modelo va. Los tipos admitidos son String, Long, BigDecimal (punto o coma decimal) y
 * Date (con el formato configurado, por defecto ddMMyyyy).
 */
public class ConfiguracionCampo implements IConfiguracionCampo {

	private String id;
	private String nombre;
	private String posicionDeCorrespondencia;
	private ConfiguracionObligatoriedad configuracionObligatoriedad;
	private ConfiguracionTipoDato configuracionTipoDato;
	private ConfiguracionMapeoAtributoModeloRelacionado configuracionMapeoModeloRelacionado;

	/**
	 * Rechaza el valor si falta siendo obligatorio o si no se puede leer como su tipo.
	 */
	@Override
	public void validar(Object object, ExecutionContext executionContext) throws NegocioExcepcion {
		convertir(object == null ? null : object.toString());
	}

	/** @return el valor convertido a su tipo, o null si viene vacío y no es obligatorio */
	public Object convertir(String valor) throws NegocioExcepcion {
		String texto = valor == null ? "" : valor.trim();
		if (texto.isEmpty()) {
			if (configuracionObligatoriedad != null && "SI".equalsIgnoreCase(configuracionObligatoriedad.getEsObligatorio())) {
				throw new NegocioExcepcion("El campo " + nombre + " es obligatorio");
			}
			return null;
		}
		String tipo = configuracionTipoDato == null || configuracionTipoDato.getTipoDato() == null ? "String" : configuracionTipoDato.getTipoDato();
		try {
			if ("Long".equals(tipo)) {
				return Long.valueOf(texto);
			} else if ("BigDecimal".equals(tipo)) {
				return new BigDecimal(texto.replace(',', '.'));
			} else if ("Date".equals(tipo)) {
				String formato = configuracionTipoDato.getFormato() == null ? "ddMMyyyy" : configuracionTipoDato.getFormato();
				SimpleDateFormat sdf = new SimpleDateFormat(formato);
				sdf.setLenient(false);
				return sdf.parse(texto);
			}
			return texto;
		} catch (NumberFormatException e) {
			throw new NegocioExcepcion("El campo " + nombre + " no es un " + tipo + " valido: '" + texto + "'", e);
		} catch (ParseException e) {
			throw new NegocioExcepcion("El campo " + nombre + " no es una fecha valida: '" + texto + "'", e);
		}
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Override
	public String getPosicionDeCorrespondencia() {
		return posicionDeCorrespondencia;
	}

	public void setPosicionDeCorrespondencia(String posicionDeCorrespondencia) {
		this.posicionDeCorrespondencia = posicionDeCorrespondencia;
	}

	@Override
	public ConfiguracionObligatoriedad getConfiguracionObligatoriedad() {
		return configuracionObligatoriedad;
	}

	public void setConfiguracionObligatoriedad(ConfiguracionObligatoriedad configuracionObligatoriedad) {
		this.configuracionObligatoriedad = configuracionObligatoriedad;
	}

	@Override
	public ConfiguracionTipoDato getConfiguracionTipoDato() {
		return configuracionTipoDato;
	}

	public void setConfiguracionTipoDato(ConfiguracionTipoDato configuracionTipoDato) {
		this.configuracionTipoDato = configuracionTipoDato;
	}

	@Override
	public ConfiguracionMapeoAtributoModeloRelacionado getConfiguracionMapeoModeloRelacionado() {
		return configuracionMapeoModeloRelacionado;
	}

	public void setConfiguracionMapeoModeloRelacionado(ConfiguracionMapeoAtributoModeloRelacionado configuracionMapeoModeloRelacionado) {
		this.configuracionMapeoModeloRelacionado = configuracionMapeoModeloRelacionado;
	}
}
