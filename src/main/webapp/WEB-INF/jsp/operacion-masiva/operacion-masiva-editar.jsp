<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Edici&oacute;n de la operaci&oacute;n masiva <c:out value="${operacionMasivaDto.idOperacionMasiva}" /></h2>
<c:if test="${not empty observacionAnterior}"><p>Observaciones anteriores: <c:out value="${observacionAnterior}" escapeXml="false" /></p></c:if>
<form:form modelAttribute="operacionMasivaDto" method="post" action="${ctx}/operacion-masiva-edicion-guardar" enctype="multipart/form-data">
	<input type="hidden" name="idVolver" value="${idVolver}"><input type="hidden" name="idVolverPrev" value="${idVolverPrev}"><input type="hidden" name="volver" value="${volver}">
	<c:set var="urlSegmento" value="seleccionoSegmentoOperacionMasivaEdicion" /><c:set var="urlAdjuntar" value="adjuntar-comprobante-operacion-masiva-edicion" />
	<c:set var="urlAbrir" value="operacion-masiva-procesar-abrir-comprobante-edicion" /><c:set var="urlEliminar" value="operacion-masiva-procesar-eliminar-comprobante-edicion" />
	<%@ include file="/WEB-INF/jsp/operacion-masiva/om-formulario.jspf" %>
	<c:if test="${archivoValidado}"><p class="ok">Archivo validado.</p></c:if>
	<button type="button" onclick="shivaEnviar(this.form,'procesar-operacion-masiva-alta-edicion')">Validar archivo</button>
	<button type="submit">Guardar</button>
	<button type="button" onclick="shivaEnviar(this.form,'operacion-masiva-anular')">Anular</button>
	<a href="${ctx}/operacion-masiva-descargar?idOperacionMasiva=${operacionMasivaDto.idOperacionMasiva}">Descargar archivo</a>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
