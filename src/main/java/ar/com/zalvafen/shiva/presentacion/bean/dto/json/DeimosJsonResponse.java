package ar.com.zalvafen.shiva.presentacion.bean.dto.json;


/**
 * Respuesta JSON de la validacion de los documentos contra Deimos.
 */
public class DeimosJsonResponse extends JsonResponse {
}
