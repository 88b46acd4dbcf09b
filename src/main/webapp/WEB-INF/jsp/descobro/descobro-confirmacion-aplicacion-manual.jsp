<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Confirmaci&oacute;n de la aplicaci&oacute;n manual de la reversi&oacute;n</h2>
<p>Sistema <c:out value="${sistema}" /> | Sociedad <c:out value="${sociedad}" /></p>
<%@ include file="/WEB-INF/jsp/descobro/descobro-datos.jspf" %>
<form method="post" action="${ctx}/autorizacion-aprobacion-descobro-manual">
	<input type="hidden" name="idDescobro" value="${idReversion}"><input type="hidden" name="sistema" value="${sistema}"><input type="hidden" name="sociedad" value="${sociedad}">
	<p><label>C&oacute;digo de operaci&oacute;n externa</label><input id="codigo"> <label>Importe</label><input id="importe"> <button type="button" onclick="agregarCodigo()">Agregar c&oacute;digo</button></p>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
	<button type="submit">Confirmar</button>
</form>
<pre id="resultado"></pre>
<script>function agregarCodigo() { shivaJson('descobros/agregar-codigo-operacion-externa', { idDescobro: '${idReversion}', codigoOperacionExterna: document.getElementById('codigo').value, importe: document.getElementById('importe').value, sistema: '${sistema}' }).then(function (r) { shivaMostrar('resultado', r); }); }</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
