<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de operaci&oacute;n masiva</h2>
<form:form modelAttribute="operacionMasivaDto" method="post" action="${ctx}/procesar-operacion-masiva-alta" enctype="multipart/form-data">
	<c:set var="urlSegmento" value="seleccionoSegmentoOperacionMasiva" /><c:set var="urlAdjuntar" value="adjuntar-comprobante-operacion-masiva" />
	<c:set var="urlAbrir" value="operacion-masiva-procesar-abrir-comprobante" /><c:set var="urlEliminar" value="operacion-masiva-procesar-eliminar-comprobante" />
	<%@ include file="/WEB-INF/jsp/operacion-masiva/om-formulario.jspf" %>
	<button type="submit">Procesar archivo</button>
<c:if test="${not empty operacionMasivaDto.archivosPendientes}">
<h3>Operaciones generadas</h3>
<table><tr><th>Operaci&oacute;n</th><th>Archivo</th><th>Registros</th><th>Importe</th><th>Tipo</th><th>Estado</th><th></th></tr>
<c:forEach items="${operacionMasivaDto.archivosPendientes}" var="a" varStatus="s"><tr><td>${a.idOperacionMasiva}</td><td><c:out value="${a.nombreArchivo}" /></td><td>${a.cantRegistros}</td><td><c:out value="${a.importe}" /></td><td><c:out value="${a.tipoOperacion}" /></td><td><c:out value="${a.estado}" /></td>
	<td><%-- las operaciones generadas viajan con el formulario --%><form:hidden path="archivosPendientes[${s.index}].idOperacionMasiva" /><form:hidden path="archivosPendientes[${s.index}].nombreArchivo" /><form:hidden path="archivosPendientes[${s.index}].cantRegistros" />
		<form:hidden path="archivosPendientes[${s.index}].importe" /><form:hidden path="archivosPendientes[${s.index}].tipoOperacion" /><form:hidden path="archivosPendientes[${s.index}].estado" />
		<a href="${ctx}/operacion-masiva-detalle-aprobacion?opcion=D&idOperacionMasiva=${a.idOperacionMasiva}">Detalle</a> <button type="button" onclick="this.form.idOperacionMasiva.value='${a.idOperacionMasiva}';shivaEnviar(this.form,'operacion-masiva-anular-alta')">Anular</button></td></tr></c:forEach></table>
</c:if>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
