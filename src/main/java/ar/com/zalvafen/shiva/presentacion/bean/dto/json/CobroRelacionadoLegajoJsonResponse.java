/*
 * Adds nothing; carries only the fields inherited from JsonResponse.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto.json;

public class CobroRelacionadoLegajoJsonResponse extends JsonResponse
{
}
